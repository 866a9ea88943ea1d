/*
 * Wraps a plain callback so suspend code can call it.
 */
package banner

internal class InvokeActionSuspend(private val action: () -> Unit) {
    suspend operator fun invoke() {
        action()
    }
}
