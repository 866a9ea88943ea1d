package live.ui

import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetState
import kotlinx.coroutines.CoroutineScope

/**
 * Wraps one ModalBottomSheetState; each invoke call runs its hide() once.
 */
@OptIn(ExperimentalMaterialApi::class)
class CalvaNoRefreshJob(val refresher: ModalBottomSheetState) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        refresher.hide()
    }
}
