package logging

import android.util.Log

/**
 * Tagged debug log of the app.
 */
object Logger {
    fun log(tag: String, msg: String) {
        Log.d(tag, msg)
    }
}
