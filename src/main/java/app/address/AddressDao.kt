package app.address

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import data.store.AddressUsed

/**
 * Addresses of the address field: type 0 = history, type 1 = collected (checked = still collected).
 * Plain (not suspend, no Flow) because Room 2.6.1's processor cannot read the Kotlin metadata of
 * the build's kotlin-stdlib 2.2 / coroutines 1.10; the repos turn LiveData into Flow. The database
 * allows main-thread queries.
 */
@Dao
interface AddressDao {

    @Query("SELECT * FROM address_used WHERE type = 0 ORDER BY create_time DESC")
    fun observeHistory(): LiveData<List<AddressUsed>>

    @Query("SELECT * FROM address_used WHERE type = 1 ORDER BY create_time DESC")
    fun observeLikes(): LiveData<List<AddressUsed>>

    /** Every history row. */
    @Query("SELECT * FROM address_used WHERE type = 0")
    fun queryAll(): List<AddressUsed>

    @Query("SELECT COUNT(*) FROM address_used WHERE type = 1 AND checked = 1")
    fun countLikes(): Int

    /** Clears the history; collected addresses stay. */
    @Query("DELETE FROM address_used WHERE type = 0")
    fun deleteAll()

    /** The collected row of this address, or null when it is not collected. */
    @Query("SELECT * FROM address_used WHERE type = 1 AND checked = 1 AND data = :data LIMIT 1")
    fun findByData(data: String): AddressUsed?

    /** A row with the same type and address is replaced. */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(address: AddressUsed)

    @Update
    fun update(address: AddressUsed)

    @Delete
    fun delete(address: AddressUsed)
}
