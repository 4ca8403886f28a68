/*
 * Factory that creates a new state flow whose starting value is an empty list of watermark
 * responses.
 */
package com.melvenix.camera.watermark

import com.melvenix.camera.beans.WaterMarkResponse
import kotlinx.coroutines.flow.MutableStateFlow

object WaterMarkFlowProvider: () -> MutableStateFlow<List<WaterMarkResponse>>{
    override fun invoke(): MutableStateFlow<List<WaterMarkResponse>> {
        return MutableStateFlow(mutableListOf())
    }
}
