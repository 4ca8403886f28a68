/*
 * Thread helpers. One reads a ThreadLocal and computes and stores a default when the value is
 * null. The other configures a thread that runs the block and can start it.
 */
package app.concurrent

inline fun <T> ThreadLocal<T>.getOrSet(default: () -> T): T =
    get() ?: default().also { set(it) }


fun newThread(
    start: Boolean = true,
    isDaemon: Boolean = false,
    contextClassLoader: ClassLoader? = null,
    name: String? = null,
    priority: Int = -1,
    block: () -> Unit
): Thread {
    val thread = object : Thread() {
        override fun run() = block()
    }
    if (isDaemon) {
        thread.isDaemon = true
    }
    // Priority is applied only when it is positive, so the default of -1 leaves the priority the
    // thread inherited.
    if (priority > 0) {
        thread.priority = priority
    }
    if (name != null) {
        thread.name = name
    }
    if (contextClassLoader != null) {
        thread.contextClassLoader = contextClassLoader
    }
    if (start) {
        thread.start()
    }
    return thread
}
