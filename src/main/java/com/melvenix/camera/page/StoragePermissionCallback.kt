package com.melvenix.camera.page

import permission.PermissionCallback
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

/**
 * Resumes with true when all permissions are granted, false when only some are or they are
 * denied, and null when they are denied for good (do not ask again).
 */
class StoragePermissionCallback(
    private val continuation: Continuation<Boolean?>
) : PermissionCallback {

    override fun onGranted(
        permissions: MutableList<String>,
        all: Boolean
    ) {
        continuation.resume(all)
    }

    override fun onDenied(
        permissions: MutableList<String>,
        doNotAskAgain: Boolean
    ) {
        continuation.resume(if (doNotAskAgain) null else false)
    }
}
