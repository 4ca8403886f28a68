package app.net

import okhttp3.Headers

/**
 * Delegates to setHeader, so repeating a name follows setHeader's rule instead of appending.
 */
fun addHeader(builder: Headers.Builder, name: String, value: String) {
    setHeader(builder, name, value)
}

// Replaces any existing entries with the same name.
fun setHeader(builder: Headers.Builder, name: String, value: String) {
    builder.removeAll(name)
    builder.add(name, value)
}
