/*
 * Wraps a plain callback as a suspend lambda that calls it without suspending.
 */
package app.ui2

class SuspendCallbackAdapter(private val receiver: () -> Unit) : suspend () -> Unit {
    override suspend operator fun invoke() { receiver() }
}
