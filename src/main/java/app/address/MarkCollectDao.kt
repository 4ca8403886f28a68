package app.address

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import data.store.MarkCollectInfo
import kotlinx.coroutines.flow.Flow

/**
 * Collected watermark templates, per user.
 */
@Dao
interface MarkCollectDao {

    /** The user's collects, last used first. */
    @Query("SELECT * FROM mark_collect WHERE user = :user ORDER BY lastUse DESC")
    fun observeByUser(user: String): Flow<List<MarkCollectInfo>>

    @Query("SELECT COUNT(*) FROM mark_collect WHERE user = :user AND id = :id")
    fun countCollect(user: String, id: Int): Int

    @Query("SELECT * FROM mark_collect WHERE id = :id")
    suspend fun getById(id: Int): MarkCollectInfo?

    /** An identical template (same data) is not stored twice. */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    suspend fun insert(info: MarkCollectInfo)

    @Update
    suspend fun update(info: MarkCollectInfo)

    @Query("DELETE FROM mark_collect")
    suspend fun deleteAll()
}
