/*
 * Calls the wrapped action from suspend code without ever suspending.
 */
package app.compose.lambda

private class SuspendInvoker(private val action: () -> Unit) {
    suspend operator fun invoke() {
        action()
    }
}
