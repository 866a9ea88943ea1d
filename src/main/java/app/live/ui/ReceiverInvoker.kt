/*
 * Wraps a plain callback as a suspend function; invoking it runs the callback once without
 * suspending.
 */
package app.live.ui

class ReceiverInvoker(val receiver: () -> Unit) : suspend () -> Unit {
    override suspend fun invoke() {
        receiver()
    }
}
