/*
 * Supplies a new Handler bound to the main looper each time.
 */
package com.melvenix.camera.page

import android.os.Handler
import android.os.Looper

object MainHandlerProvider : () -> Handler {
    override fun invoke(): Handler = Handler(Looper.getMainLooper())
}
