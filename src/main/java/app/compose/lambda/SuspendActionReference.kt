/*
 * Lets a plain lambda be called from suspend code; it never suspends.
 */
package app.compose.lambda

private class SuspendActionReference(private val receiver: () -> Unit) {
    suspend operator fun invoke() {
        receiver()
    }
}
