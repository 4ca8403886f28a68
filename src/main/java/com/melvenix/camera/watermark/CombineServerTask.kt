/*
 * Filters the server's watermark list to entries that are supported and have a matching local
 * template, puts a fixed no-watermark entry first, and publishes the list to
 * WaterMarkManager.responseFlow. If the last used id is no longer in the list, the first entry
 * becomes the last used one.
 */
package com.melvenix.camera.watermark

import com.melvenix.camera.beans.WaterMarkResponse
import com.melvenix.camera.config.AppSettings

class CombineServerTask(listServer: List<WaterMarkResponse>,
                        ) {
    private val listServer = listServer

    fun run() {
        val result = mutableListOf<WaterMarkResponse>()
        try {
            val filtered = listServer.filter {
                // An entry is kept only when its clientId equals some template's moduleId as text;
                // for example, moduleId 5 matches clientId "5".
                WaterMarkFactory.isSupportMark(it.clientId) && WaterMarkManager.templateModels.any { model ->
                    model.moduleId.toString() == it.clientId
                }
            }
            result.addAll(filtered)
            if (result.isEmpty()) {
                val markNone = WaterMarkResponse().apply {
                    watermarkName = "无水印"
                    userNickname = "无水印"
                    clientId = "116"
                }
                result.add(markNone)
            } else {
                val markNone = WaterMarkResponse().apply {
                    watermarkName = "无水印"
                    userNickname = "无水印"
                    clientId = "116"
                }
                result.add(0, markNone)
            }
            if (result.isNotEmpty()) {
                val collectId = AppSettings.getLastUseMarkNew()
                // Ids that start with "collect" are left alone. A plain id that is missing falls
                // back to the first entry, which is always the no-watermark one.
                if (!collectId.startsWith("collect")) {
                    val found = result.find { it.clientId == collectId }
                    if (found == null) {
                        result.first().clientId?.let {
                            WaterMarkManager.markLastUsed(it)
                        }
                    }
                }

            }
        } finally {
            // Setting the flow in finally means it is published even when an earlier step throws.
            WaterMarkManager.responseFlow.value = result
        }
    }
}
