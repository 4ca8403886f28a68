package app.address

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import data.store.AddressUsed
import kotlinx.coroutines.flow.Flow

/**
 * Addresses of the address field: type 0 = history, type 1 = collected (checked = still collected).
 */
@Dao
interface AddressDao {

    @Query("SELECT * FROM address_used WHERE type = 0 ORDER BY create_time DESC")
    fun observeHistory(): Flow<List<AddressUsed>>

    @Query("SELECT * FROM address_used WHERE type = 1 ORDER BY create_time DESC")
    fun observeLikes(): Flow<List<AddressUsed>>

    /** Every history row. */
    @Query("SELECT * FROM address_used WHERE type = 0")
    suspend fun queryAll(): List<AddressUsed>

    @Query("SELECT COUNT(*) FROM address_used WHERE type = 1 AND checked = 1")
    suspend fun countLikes(): Int

    /** Clears the history; collected addresses stay. */
    @Query("DELETE FROM address_used WHERE type = 0")
    suspend fun deleteAll()

    /** The collected row of this address, or null when it is not collected. */
    @Query("SELECT * FROM address_used WHERE type = 1 AND checked = 1 AND data = :data LIMIT 1")
    fun findByData(data: String): AddressUsed?

    /** A row with the same type and address is replaced. */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(address: AddressUsed)

    @Update
    suspend fun update(address: AddressUsed)

    @Delete
    suspend fun delete(address: AddressUsed)
}
