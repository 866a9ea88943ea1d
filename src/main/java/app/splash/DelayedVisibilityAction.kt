/*
 * Calls onVisible only if the visible state reads true at invocation time; it reads the state once
 * and does not wait for a change.
 */
package app.splash

import kotlinx.coroutines.CoroutineScope
import androidx.compose.runtime.MutableState

private class DelayedVisibilityAction(
    private val onVisible: () -> Unit,
    private val visibleState: MutableState<Boolean>,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(coroutineScope: CoroutineScope) = when (visibleState.value) {
        true -> onVisible()
        false -> Unit
    }
}
