package live.ui

import androidx.compose.material3.SheetState
import kotlinx.coroutines.CoroutineScope

/**
 * Wraps one SheetState; each invoke call runs its c() once.
 */
class CalvaNoRefreshJob(val refresher: SheetState) {
    suspend fun invoke(scope: CoroutineScope) {
        refresher.c()
    }
}
