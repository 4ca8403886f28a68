// Stand-in for the device's MediaStore provider under Robolectric (tests' classpath only); see the class comment.
package com.melvenix.camera.photo

import android.content.ContentProvider
import android.content.ContentUris
import android.content.ContentValues
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Environment
import android.os.ParcelFileDescriptor
import android.provider.MediaStore
import com.melvenix.camera.App
import org.robolectric.Robolectric
import java.io.File
import java.net.URLConnection

/**
 * The device's media store for the album tests: a MediaStore provider (authority "media") over SQLite whose rows
 * point at real files under external storage, as the camera app and the media scanner leave them. Inserts without a
 * path get one under RELATIVE_PATH (as MediaStore does on Q+); deletes remove the file too. The columns are those
 * the app's libraries read and write: utilcode's save2Album (is_pending) and PictureSelector's album (width, height,
 * bucket_id, media_type, orientation, duration, date_modified).
 */
class DeviceMedia : ContentProvider() {
    private lateinit var db: SQLiteDatabase

    override fun onCreate(): Boolean {
        db = SQLiteDatabase.create(null)
        // media_type as MediaStore.Files gives it: 1 image, 3 video.
        for ((t, type) in TABLES.zip(listOf(1, 3))) db.execSQL(
            "CREATE TABLE $t (_id INTEGER PRIMARY KEY AUTOINCREMENT, _display_name TEXT, _data TEXT, " +
                "bucket_display_name TEXT, bucket_id INTEGER, date_added INTEGER, date_modified INTEGER, _size INTEGER, " +
                "mime_type TEXT, relative_path TEXT, is_pending INTEGER DEFAULT 0, width INTEGER, height INTEGER, " +
                "orientation INTEGER DEFAULT 0, duration INTEGER DEFAULT 0, media_type INTEGER DEFAULT $type)"
        )
        return true
    }

    /** The files table (MediaStore.Files, PictureSelector's album) is served by the images one. */
    private fun table(uri: Uri) = if ("video" in uri.pathSegments) "video" else "images"

    private fun where(uri: Uri, selection: String?, args: Array<out String>?): Pair<String?, Array<out String>?> {
        val id = uri.lastPathSegment?.toLongOrNull() ?: return selection to args
        return (if (selection == null) "_id=?" else "($selection) AND _id=?") to arrayOf(*args.orEmpty(), id.toString())
    }

    override fun query(uri: Uri, projection: Array<out String>?, selection: String?, args: Array<out String>?, sort: String?): Cursor {
        // The size and an image's dimensions follow the file, as the scanner would see them after a write.
        db.rawQuery("SELECT _id, _data FROM ${table(uri)}", null).use {
            while (it.moveToNext()) {
                val bounds = BitmapFactory.Options().apply { inJustDecodeBounds = true }
                BitmapFactory.decodeFile(it.getString(1), bounds)
                db.execSQL(
                    "UPDATE ${table(uri)} SET _size=?, width=?, height=? WHERE _id=?",
                    arrayOf(File(it.getString(1)).length(), bounds.outWidth.takeIf { w -> w > 0 }, bounds.outHeight.takeIf { h -> h > 0 }, it.getLong(0))
                )
            }
        }
        val (w, a) = where(uri, selection, args)
        return db.query(table(uri), projection, w, a, null, null, sort)
    }

    override fun insert(uri: Uri, values: ContentValues?): Uri {
        val v = ContentValues(values)
        if (v.getAsString("_data") == null) {
            val dir = Environment.getExternalStoragePublicDirectory(v.getAsString("relative_path") ?: Environment.DIRECTORY_DCIM)
            v.put("_data", File(dir.apply { mkdirs() }, v.getAsString("_display_name")).path)
        }
        val file = File(v.getAsString("_data"))
        if (!v.containsKey("bucket_display_name")) v.put("bucket_display_name", file.parentFile?.name)
        // MediaStore's bucket id: the hash of the folder's lower-case path.
        if (!v.containsKey("bucket_id")) v.put("bucket_id", file.parent?.lowercase()?.hashCode())
        if (!v.containsKey("mime_type")) v.put("mime_type", URLConnection.guessContentTypeFromName(file.name))
        if (!v.containsKey("date_added")) v.put("date_added", System.currentTimeMillis() / 1000)
        if (!v.containsKey("date_modified")) v.put("date_modified", v.getAsLong("date_added"))
        return ContentUris.withAppendedId(uri, db.insert(table(uri), null, v))
    }

    override fun delete(uri: Uri, selection: String?, args: Array<out String>?): Int {
        val (w, a) = where(uri, selection, args)
        db.query(table(uri), arrayOf("_data"), w, a, null, null, null).use { while (it.moveToNext()) File(it.getString(0)).delete() }
        return db.delete(table(uri), w, a)
    }

    override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<out String>?): Int {
        val (w, a) = where(uri, selection, args)
        return db.update(table(uri), values, w, a)
    }

    override fun openFile(uri: Uri, mode: String): ParcelFileDescriptor? {
        val path = query(uri, arrayOf("_data"), null, null, null).use { if (it.moveToFirst()) it.getString(0) else null } ?: return null
        return ParcelFileDescriptor.open(File(path), ParcelFileDescriptor.parseMode(mode))
    }

    override fun getType(uri: Uri): String? = null

    companion object {
        private val TABLES = listOf("images", "video")

        fun install() {
            Robolectric.setupContentProvider(DeviceMedia::class.java, MediaStore.AUTHORITY)
        }

        /** A photo the camera took: a JPEG in DCIM/Camera (or [folder]) and its media store row, [age] seconds old. */
        fun takePhoto(name: String, color: Int, folder: String = "Camera", age: Long = 0, w: Int = 600, h: Int = 800): File {
            val file = File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), "$folder/$name")
            file.parentFile!!.mkdirs()
            val bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888).apply { eraseColor(color) }
            file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.JPEG, 95, it) }
            add(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, file, age)
            return file
        }

        /** A video file with its media store row. */
        fun takeVideo(name: String): File {
            val file = File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), "Camera/$name")
            file.parentFile!!.mkdirs()
            file.writeBytes(ByteArray(2048))
            add(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, file, 0)
            return file
        }

        private fun add(table: Uri, file: File, age: Long) {
            App.context.contentResolver.insert(table, ContentValues().apply {
                put("_data", file.path)
                put("_display_name", file.name)
                put("date_added", System.currentTimeMillis() / 1000 - age)
            })
        }
    }
}
