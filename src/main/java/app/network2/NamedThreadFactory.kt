/*
 * Creates threads that share one given name and daemon setting.
 */
package app.network2

import java.util.concurrent.ThreadFactory

class NamedThreadFactory(
    private val name: String,
    private val daemon: Boolean
) : ThreadFactory {

    override fun newThread(r: Runnable): Thread {
        // Names are never numbered or made unique.
        val result = Thread(r, name)
        result.isDaemon = daemon
        return result
    }
}
