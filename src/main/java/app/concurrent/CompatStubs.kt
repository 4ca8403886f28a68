/*
 * Declares an empty top-level function marked as available since Kotlin 1.9.
 */
package app.concurrent

@SinceKotlin("1.9")
fun placeholder() {
}
