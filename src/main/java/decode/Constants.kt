/*
 * Holds shared numeric constants, such as one hour in milliseconds.
 */
package decode

object Constants {
    const val ONE_HOUR_MS = 1000 * 60 * 60 // hour
    const val ZERO = 0
}
