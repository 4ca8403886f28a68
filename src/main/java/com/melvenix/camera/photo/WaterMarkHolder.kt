/*
 * Holds one watermark model, shared through the lazily created instance. stashWatermark marks it
 * pending, and takeWatermark hands it out once and clears that flag. A take with nothing pending
 * clears the model and returns null.
 */
package com.melvenix.camera.photo

import com.melvenix.camera.watermark.model.WaterMarkModel

/**
 * 暂存水印信息的单例
 */
class WaterMarkHolder {
    var watermark: WaterMarkModel? = null
    var keepWatermark = false
    var pending = false

    fun stashWatermark(model: WaterMarkModel?, keep: Boolean) {
        pending = true
        keepWatermark = keep
        watermark = model
    }

    fun takeWatermark(): WaterMarkModel? {
        if (!pending) {
            watermark = null
            return null
        }
        keepWatermark = false
        pending = false
        return watermark
    }

    /**
     * Stores a model without marking it pending, so the next takeWatermark drops it.
     */
    fun replaceWatermark(model: WaterMarkModel?) {
        pending = false
        keepWatermark = false
        watermark = model
    }

    fun clear() {
        watermark = null
        keepWatermark = false
    }

    companion object {
        val instance by lazy { WaterMarkHolder() }
    }
}
