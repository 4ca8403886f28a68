/*
 * Stores favourite watermark templates for the user ID from UserManager. Both the lookup and the
 * last-used update read a string ID. That ID must split on underscores into exactly three parts,
 * and the middle part must parse as an Int.
 */
package com.melvenix.wms.service.datastore

import androidx.lifecycle.asFlow
import app.address.MarkCollectDao
import com.melvenix.camera.config.UserManager
import com.melvenix.camera.watermark.model.WaterMarkModel
import data.store.MarkCollectInfo
import kotlinx.coroutines.flow.Flow

/**
 * 水印模板收藏
 */
class CollectRepo(private val collectDao: MarkCollectDao) {

    fun getCollects(): Flow<List<MarkCollectInfo>> =
        collectDao.observeByUser(UserManager.userIdentifier).asFlow()

    fun isCollected(collectId: String): Boolean {
        // For example, "a_12_b" gives 12, while "12" or "x_y" gives "", which fails toIntOrNull.
        val idPart = collectId.split("_")
        var id = if (idPart.size == 3) idPart[1] else ""
        // The elvis applies before the comparison, so an unparseable ID counts as 0 and yields
        // false.
        return id.toIntOrNull()?.let { collectDao.countCollect(UserManager.userIdentifier, it) }
            ?: 0 > 0
    }

    suspend fun addCollect(data: WaterMarkModel) {
        collectDao.insert(
            MarkCollectInfo(
                data = data,
                user = UserManager.userIdentifier,
                name = ""
            )
        )
    }

    suspend fun updateCollect(data: MarkCollectInfo) {
        collectDao.update(data)
    }
    suspend fun updateLastUsed(collectId: String) {
        val idPart = collectId.split("_")
        var id = if (idPart.size == 3) idPart[1] else ""
        // An unparseable ID returns silently, while a missing row is printed before returning.
        val collectIntId = id.toIntOrNull() ?: return
        val info = collectDao.getById(collectIntId)
        if (info == null) {
            println("没有找到ID")
            return
        }
        // Sets the row's date to the current epoch milliseconds before writing it back.
        info.date =  System.currentTimeMillis()
        collectDao.update(info)
    }

    suspend fun clearCollects() {
        collectDao.deleteAll()
    }
}
