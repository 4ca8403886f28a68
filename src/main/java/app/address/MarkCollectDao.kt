package app.address

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import data.store.MarkCollectInfo

/**
 * Collected watermark templates, per user.
 */
@Dao
interface MarkCollectDao {

    /** The user's collects, last used first. */
    @Query("SELECT * FROM mark_collect WHERE user = :user ORDER BY lastUse DESC")
    fun observeByUser(user: String): LiveData<List<MarkCollectInfo>>

    @Query("SELECT COUNT(*) FROM mark_collect WHERE user = :user AND id = :id")
    fun countCollect(user: String, id: Int): Int

    @Query("SELECT * FROM mark_collect WHERE id = :id")
    fun getById(id: Int): MarkCollectInfo?

    /** An identical template (same data) is not stored twice. */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    fun insert(info: MarkCollectInfo)

    @Update
    fun update(info: MarkCollectInfo)

    /** Drops the templates un-collected in the collect tab (they stay listed until the market opens again). */
    @Query("DELETE FROM mark_collect WHERE `like` = 0")
    fun deleteAll()
}
