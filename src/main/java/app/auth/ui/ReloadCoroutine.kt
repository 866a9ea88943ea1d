package app.auth.ui

import f3.d0_2
import kotlinx.coroutines.CoroutineScope

class ReloadCoroutine(
    val viewModel: d0_2,
) : suspend CoroutineScope.() -> Unit {
    /**
     * The given scope goes unused; the call runs in the caller's coroutine.
     */
    override suspend fun invoke(coroutineScope: CoroutineScope) {
        d0_2.b(viewModel)
    }
}
