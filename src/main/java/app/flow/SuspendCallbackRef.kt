/*
 * Adapts a plain callback to a suspend function type; calling it never suspends.
 */
package app.flow

class SuspendCallbackRef(private val receiver: () -> Unit) : suspend () -> Unit {
    override suspend fun invoke() {
        receiver()
    }
}
