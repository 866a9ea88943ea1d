/*
 * Wraps a plain callback so it can be called as a suspend function.
 */
package app.callbacks

class SuspendInvokeAdapter(
    private val receiver: () -> Unit
) {
    suspend operator fun invoke() {
        receiver.invoke()
    }
}
