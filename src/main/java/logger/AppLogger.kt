package logger

import android.util.Log

/**
 * Tagged debug log of the app.
 */
object AppLogger {
    fun log(tag: String, msg: String) {
        Log.d(tag, msg)
    }
}
