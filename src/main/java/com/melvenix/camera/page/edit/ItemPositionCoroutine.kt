/*
 * Runs confirmRemove for the position only when confirmEdit returns false.
 */
package com.melvenix.camera.page.edit

internal suspend fun EditMarkActivity.handleItemPosition(position: Int) {
    if (confirmEdit(position, true)) return
    confirmRemove(position, true)
}
