/*
 * Exposes a plain callback through a suspending invoke operator.
 */
package app.folder

private class SuspendInvokeRef(private val receiver: () -> Unit) {
    suspend operator fun invoke() = receiver()
}
