/*
 * Suspends while the bottom sheet hides, but only when the given isVisible flag is false and the
 * sheet is showing.
 */
package ixmerio.ui

import androidx.compose.material3.BottomSheetScaffoldState
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope

@OptIn(ExperimentalMaterial3Api::class)
class ResumePlaybackLambda(
    private val feedStore: BottomSheetScaffoldState,
    private val isVisible: MutableState<Boolean>,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        if (!isVisible.value) {
            // Inside run, isVisible resolves to the sheet state's property rather than this
            // class's MutableState field.
            feedStore.bottomSheetState.run {
                // the sheet's own visibility
                if (isVisible) hide()
            }
        }
    }
}
