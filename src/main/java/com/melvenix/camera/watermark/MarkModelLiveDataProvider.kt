/*
 * Factory that creates a fresh MutableLiveData for a watermark model on each call, holding no
 * value yet.
 */
package com.melvenix.camera.watermark

import androidx.lifecycle.MutableLiveData
import com.melvenix.camera.watermark.model.WaterMarkModel

object MarkModelLiveDataProvider : () -> MutableLiveData<WaterMarkModel> {
    override fun invoke(): MutableLiveData<WaterMarkModel> {
        return MutableLiveData()
    }
}
