/*
 * Turns a MutableState into a flow and requests focus on the given FocusRequester whenever its
 * value becomes a new non-null value; it is meant to run as a LaunchedEffect block.
 */
package app.auth.ui

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.focus.FocusRequester
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.filterNotNull

internal class VerifyStateCollector(
    private val stateFlow: MutableState<Any?>,
    private val codeTimer: FocusRequester,
) : suspend (CoroutineScope) -> Unit {
    override suspend operator fun invoke(scope: CoroutineScope) {
        // snapshotFlow emits only when the value differs from the last one, so setting the same
        // value again does not refocus.
        snapshotFlow { stateFlow.value }
            .filterNotNull()
            .collectLatest(CollectEffect(codeTimer))
    }

    private class CollectEffect(private val codeTimer: FocusRequester) : suspend (Any) -> Unit {
        override suspend fun invoke(p1: Any) {
            codeTimer.requestFocus()
        }
    }
}
