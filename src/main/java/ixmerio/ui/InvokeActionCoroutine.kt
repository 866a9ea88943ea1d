/*
 * Adapts a plain callback to a suspend function; it runs the action once and never suspends.
 */
package ixmerio.ui

class InvokeActionCoroutine(
    private val action: () -> Unit
) : suspend () -> Unit {
    override suspend fun invoke() {
        action()
    }
}
