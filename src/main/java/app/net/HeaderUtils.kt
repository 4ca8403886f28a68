package app.net

import okhttp3.x_2

/**
 * Delegates to setHeader, so repeating a name follows setHeader's rule instead of appending.
 */
fun addHeader(builder: x_2.a_2, name: String, value: String) {
    setHeader(builder, name, value)
}

// Replaces any existing entries with the same name.
fun setHeader(builder: x_2.a_2, name: String, value: String) {
    builder.J(name)
    builder.g(name, value)
}
