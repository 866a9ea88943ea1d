/*
 * Invokes the callback when the visible state reads true at invocation time; when false it returns
 * Unit without calling anything.
 */
package app.splash

import kotlinx.coroutines.CoroutineScope
import androidx.compose.runtime.MutableState

private class HiddenCallbackJob(
    private val callback: () -> Unit,
    private val visibleState: MutableState<Boolean>,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(coroutineScope: CoroutineScope) = when (visibleState.value) {
        true -> callback()
        false -> Unit
    }
}
