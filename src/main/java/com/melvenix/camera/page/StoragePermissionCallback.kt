package com.melvenix.camera.page

import permission.PermissionCallback
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

/**
 * Resumes with null when all permissions are granted, false when only some are, else the
 * do-not-ask-again flag.
 */
class StoragePermissionCallback(
    private val continuation: Continuation<Boolean?>
) : PermissionCallback {

    override fun onGranted(
        permissions: MutableList<String>,
        all: Boolean
    ) {
        if (all) {
            continuation.resume(null)
        } else {
            continuation.resume(false)
        }
    }

    override fun onDenied(
        permissions: MutableList<String>,
        doNotAskAgain: Boolean
    ) {
        continuation.resume(doNotAskAgain)
    }
}
