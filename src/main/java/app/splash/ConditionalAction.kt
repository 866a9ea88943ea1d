/*
 * Suspend function object that runs the action on each invocation only when flag is true,
 * otherwise returning immediately.
 */
package app.splash

import kotlinx.coroutines.CoroutineScope

private class ConditionalAction(
    private val flag: Boolean,
    private val action: () -> Unit,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(coroutineScope: CoroutineScope) {
        if (flag) {
            action()
        }
    }
}
