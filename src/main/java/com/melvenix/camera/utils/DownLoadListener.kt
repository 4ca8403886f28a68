/*
 * Callback contract for a download: byte progress, saved path, or failure.
 */
package com.melvenix.camera.utils

interface DownLoadListener {
    fun onProgress(current: Long, total: Long)
    fun onFinish(path: String?)
    fun onFailed()
}
