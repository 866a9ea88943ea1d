/*
 * Suspend wrapper around a plain callback, calling it on each invocation.
 */
package app.ui.expand

internal class ExpandableSuspendReference(private val receiver: () -> Unit) : suspend () -> Unit {
    override suspend operator fun invoke() {
        receiver()
    }
}
