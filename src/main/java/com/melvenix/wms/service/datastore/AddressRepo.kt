/*
 * Keeps address history and liked addresses through AddressDao. Both lists are exposed as flows
 * converted from the DAO's LiveData. New history rows are built with 0 and new likes with 1 in the
 * same position. Those inserts enforce a limit of 20 for history and 50 for likes.
 */
package com.melvenix.wms.service.datastore

import androidx.lifecycle.asFlow
import app.address.AddressDao
import data.store.AddressUsed
import kotlinx.coroutines.flow.Flow
import java.util.Date

class AddressRepo(private val dao: AddressDao) {
    fun getHistory(): Flow<List<AddressUsed>> = dao.observeHistory().asFlow()
    fun getLikes(): Flow<List<AddressUsed>> = dao.observeLikes().asFlow()

    suspend fun addHistory(data: String, lat: Double?, lng: Double?) {
        val historyList = dao.queryAll()
        // When queryAll returns 20 or more rows, the row with the earliest createTime is deleted
        // first, so 20 rows become 19 and then 20 again after the insert.
        if (historyList.size >= 20) {
            val oldest = historyList.minByOrNull { it.createTime.time }
            if (oldest != null) dao.delete(oldest)
        }
        dao.insert(AddressUsed(null, 0, data, true, lat, lng, createTime = Date()))
    }

    suspend fun addLike(data: String, lat: Double?, lng: Double?): Boolean {
        // Returns false with nothing stored once countLikes reaches 50.
        if (dao.countLikes() >= 50) return false
        dao.insert(AddressUsed(null, 1, data, true, lat, lng, createTime = Date()))
        return true
    }

    suspend fun clearHistory() {
        dao.deleteAll()
    }

    fun hasAddress(address: String): Boolean {
        return dao.findByData(address) != null
    }

    /**
     * Does nothing when no row matches; otherwise a copy with checked set to false goes to insert,
     * not update.
     */
    suspend fun updateAddress(data: String) {
        val entity = dao.findByData(data)?.copy(checked = false)
        if (entity != null){
            dao.insert(entity)
        }
    }

    suspend fun saveAddress(data: AddressUsed) {
        // Deletes unchecked rows of type 0 and updates every other row.
        if (data.type == 0 && !data.checked) {
            dao.delete(data)
        } else {
            dao.update(data)
        }
    }
}
