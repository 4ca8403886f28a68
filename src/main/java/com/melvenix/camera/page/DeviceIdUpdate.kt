package com.melvenix.camera.page

import com.melvenix.camera.config.UserManager

/**
 * uploadEquipment runs only if getting the device ID did not throw.
 */
suspend fun deviceIdUpdate(
    activity: MainActivity
): Result<Unit> = try {
    UserManager.getDeviceId(activity.context)
    activity.viewModel.uploadEquipment()
    Result.success(Unit)
} catch (e: Throwable) {
    Result.failure(e)
}
