/*
 * Suspend entry that binds the activity's layout with its own binding.
 */
package com.melvenix.camera.page

suspend fun initViewCoroutine(activity: MainActivity) {
    activity.bindLayout(activity.binding)
}
