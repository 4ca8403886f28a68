/*
 * Sends the current mark's collectId, or an empty string, to the cache store. For marks without a
 * collectId, it also saves a timestamp under "lu_" plus the moduleId.
 */
package com.melvenix.camera.watermark

import app.net.AppServices

class UpdateLastUsedTask{
    suspend fun run() {
        // 最近一次使用时间
        AppServices.cacheStore.updateLastUsed(WaterMarkManager.getCurrent()?.collectId ?: "")
        WaterMarkManager.getCurrent()?.let {
            if (it.collectId.isNullOrBlank()) {
                WaterMarkManager.getLastUsedStore().encode("lu_${it.moduleId}", System.currentTimeMillis())
            }
        }
    }
}
