/*
 * A Room database with three entity tables at schema version 2, using two type converters for
 * column values. Callers get the single shared instance from getDatabase and reach the tables
 * through the three abstract DAO accessors, which Room implements.
 */
package com.melvenix.wms.service.datastore.database

import android.content.Context
import androidx.room.AutoMigration
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.TypeConverters
import app.address.AddressDao
import app.address.AddressUsedDao
import app.address.MarkCollectDao
import data.store.AddressUsed
import data.store.MarkCollectInfo
import data.store.WaterMarkModelConverter
import com.melvenix.wms.fields.brand.BrandImage
import com.melvenix.wms.service.datastore.database.DateConverter

/**
 * Room derives the 1→2 migration from the exported schema files, so the schema JSON for both
 * versions must be kept; raising the version needs another migration entry.
 */
@Database(
    entities = [MarkCollectInfo::class, BrandImage::class, AddressUsed::class],
    autoMigrations = [
        AutoMigration(from = 1, to = 2),
    ],
    version = 2,
    exportSchema = true  // 导出 schema 文件，便于追踪迁移
)
@TypeConverters(WaterMarkModelConverter::class, DateConverter::class)
abstract class MarkDatabase : RoomDatabase() {

    abstract fun markDao(): AddressDao

    abstract fun brandImageDao(): AddressUsedDao

    abstract fun extraDao(): MarkCollectDao

    companion object {
        /**
         * Volatile makes the instance written inside the lock visible to threads taking the
         * unlocked fast path.
         */
        @Volatile
        private var markDatabase: MarkDatabase? = null

        fun getDatabase(context: Context): MarkDatabase {
            // This is double-checked locking: the second null check inside synchronized stops two
            // racing threads from each building a database.
            return markDatabase ?: synchronized(this) {
                // The application context keeps the singleton from holding an Activity, and
                // allowMainThreadQueries lets DAO calls run on the UI thread.
                val instance = markDatabase ?: Room.databaseBuilder(
                    context.applicationContext,
                    MarkDatabase::class.java,
                    "mark_database"
                )
                    .allowMainThreadQueries()
                    .build()
                markDatabase = instance
                instance
            }
        }
    }

}
