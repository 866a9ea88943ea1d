/*
 * Wraps a plain lambda as a suspend call that runs it directly.
 */
package app.compose.lambda

private class SuspendFunctionReference(private val receiver: () -> Unit) {
    suspend operator fun invoke() {
        receiver()
    }
}
