/*
 * Waits until a snapshot-observed condition, built from isReady and flag, first becomes true, then
 * shows the content by setting visibleState and calls onDone.
 */
package app.delivery.ui3

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshotFlow
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.first

internal class AwaitThenInvoke(
    private val onDone: () -> Unit,
    private val isReady: () -> Boolean,
    private val flag: MutableState<Boolean>,
    private val visibleState: MutableState<Boolean>,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Suspends until the observed snapshot state first yields true.
        snapshotFlow(
            VisibilityFlow(
                isReady = isReady,
                flag = flag,
            ),
        ).first(BooleanPassthrough())

        // Runs only after the wait returns; if the coroutine is cancelled while suspended, neither
        // visibleState nor onDone is touched.
        visibleState.value = true
        onDone()
    }

    /**
     * Predicate for first: it returns each value unchanged, so the flow stops at the first true,
     * and it records the value it was given.
     */
    private class BooleanPassthrough : suspend (Boolean) -> Boolean {
        var value: Boolean = false
            private set

        override suspend fun invoke(value: Boolean): Boolean {
            this.value = value
            return value
        }
    }
}
