package live.ui

import kotlinx.coroutines.CoroutineScope
import androidx.compose.material3.SheetState

class RefreshCoroutine(
    private val liveUseCase: SheetState,
) : suspend (CoroutineScope) -> Unit {
    /**
     * Runs in the caller's coroutine and returns only when c() returns.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        liveUseCase.c()
    }
}
