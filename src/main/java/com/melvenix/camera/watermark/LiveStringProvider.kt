/*
 * Factory that returns a new, empty MutableLiveData of strings on every call.
 */
package com.melvenix.camera.watermark

import androidx.lifecycle.MutableLiveData

object LiveStringProvider : () -> MutableLiveData<String>{
    override fun invoke(): MutableLiveData<String> {
        return MutableLiveData<String>()
    }
}
