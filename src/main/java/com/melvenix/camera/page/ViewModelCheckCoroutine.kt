/*
 * Delegates to viewModel.updateTakePermission and returns its Boolean result.
 */
package com.melvenix.camera.page

/**
 * viewModel校验协程实现
 */
suspend fun MainActivity.viewModelCheckCoroutine(): Boolean {
    return viewModel.updateTakePermission()
}
