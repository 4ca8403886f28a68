/*
 * Turns a permission request's callbacks into a coroutine resumption and records the
 * storage-denial flag in AppSettings. It resumes with true when all are granted, false when only
 * some are granted or the request is denied, and null on a do-not-ask-again denial.
 */
package com.melvenix.camera.page

import permission.PermissionCallback
import com.melvenix.camera.config.AppSettings
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

class PermissionFlagCallback(
    private val continuation: Continuation<Boolean?>
) : PermissionCallback {

    override fun onGranted(
        permissions: MutableList<String>,
        all: Boolean
    ) {
        // The denial flag is cleared on any grant, including a partial one.
        AppSettings.setDenyWriteStorage(false)
        continuation.resume(all)
    }

    override fun onDenied(
        permissions: MutableList<String>,
        doNotAskAgain: Boolean
    ) {
        AppSettings.setDenyWriteStorage(true)
        continuation.resume(if (doNotAskAgain) null else false)
    }
}
