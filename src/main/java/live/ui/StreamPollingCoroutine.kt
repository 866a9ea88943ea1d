/*
 * Wraps a SheetState as a suspend function over a CoroutineScope; invoking it calls d() and
 * ignores the scope.
 */
package live.ui

import androidx.compose.material3.SheetState
import kotlinx.coroutines.CoroutineScope

internal class StreamPollingCoroutine(
    private val client: SheetState,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        client.d()
    }
}
