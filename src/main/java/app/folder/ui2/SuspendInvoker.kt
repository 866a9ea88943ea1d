/*
 * Wraps a plain callback so suspend code can call it.
 */
package app.folder.ui2

class SuspendInvoker(private val receiver: () -> Unit) {
    suspend operator fun invoke() {
        receiver()
    }
}
