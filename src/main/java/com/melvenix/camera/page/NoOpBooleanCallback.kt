/*
 * Singleton Boolean callback that discards its argument and does nothing.
 */
package com.melvenix.camera.page

object NoOpBooleanCallback : (Boolean) -> Unit{
    override fun invoke(p1: Boolean) {

    }
}
