package live.ui

import kotlinx.coroutines.CoroutineScope
import l2.k4_2

class RefreshCoroutine(
    private val liveUseCase: k4_2,
) : suspend (CoroutineScope) -> Unit {
    /**
     * Runs in the caller's coroutine and returns only when c() returns.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        liveUseCase.c()
    }
}
