/*
 * Suspending action that sets the loading flag and hides a visible bottom sheet, but only when
 * count is positive. A count of zero or less changes nothing.
 */
package ixmerio.ui

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import androidx.compose.material3.BottomSheetScaffoldState
import androidx.compose.material3.ExperimentalMaterial3Api

@OptIn(ExperimentalMaterial3Api::class)
class PlaybackStartAction(
	private val count: Int,
	private val session: BottomSheetScaffoldState,
	private val loadingState: MutableState<Boolean>,
) : suspend (CoroutineScope) -> Unit {

	override suspend fun invoke(scope: CoroutineScope) {
		if (count > 0) {
			loadingState.value = true
			if (session.bottomSheetState.isVisible) {
				val store = session.bottomSheetState
				// hide suspends while the sheet animates away, so invoke returns only after the
				// sheet has closed.
				store.hide()
			}
		}
	}
}
