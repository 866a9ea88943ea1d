package live.ui

import kotlinx.coroutines.CoroutineScope
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetState

@OptIn(ExperimentalMaterialApi::class)
class RefreshCoroutine(
    private val liveUseCase: ModalBottomSheetState,
) : suspend (CoroutineScope) -> Unit {
    /**
     * Runs in the caller's coroutine and returns only when hide() returns.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        liveUseCase.hide()
    }
}
