/*
 * Builds a Thread that runs block, applies only the options that were given, and starts it unless
 * start is false.
 */
package threads

fun createThread(start: Boolean = true,
                 daemon: Boolean = false,
                 loader: ClassLoader? = null,
                 name: String? = null,
                 priority: Int = -1,
                 block: () -> Unit): Thread {

    val thread = object : Thread() {
        override fun run() {
            block()
        }
    }

    if (daemon)
        thread.isDaemon = true

    // The default of -1 keeps the inherited priority. Thread throws IllegalArgumentException for
    // values above MAX_PRIORITY.
    if (priority > 0)
        thread.priority = priority

    if (name != null)
        thread.name = name

    if (loader != null)
        thread.contextClassLoader = loader

    if (start)
        thread.start()

    return thread
}
