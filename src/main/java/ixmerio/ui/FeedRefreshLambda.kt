/*
 * Wraps a bottom sheet scaffold state as a suspend function that hides its sheet when invoked. The
 * coroutine scope passed in is not used.
 */
package ixmerio.ui

import kotlinx.coroutines.CoroutineScope
import androidx.compose.material3.BottomSheetScaffoldState
import androidx.compose.material3.ExperimentalMaterial3Api

@OptIn(ExperimentalMaterial3Api::class)
class FeedRefreshLambda(private val feedStore: BottomSheetScaffoldState) : suspend (CoroutineScope) -> Unit {
    // Suspends until the nested state's operation completes.
    override suspend fun invoke(scope: CoroutineScope) {
        feedStore.bottomSheetState.hide()
    }
}
