/*
 * Wraps a plain callback as a suspend function; invoking it calls the callback directly.
 */
package app.delivery.ui3

class SuspendActionAdapter(private val receiver: () -> Unit) : suspend () -> Unit {
    override suspend fun invoke(): Unit = receiver()
}
