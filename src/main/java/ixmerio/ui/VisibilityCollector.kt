/*
 * Suspending action that turns the bottom sheet's visibility into a flow and scrolls the list to
 * its top whenever the sheet becomes visible. collect does not return by itself, so the call runs
 * until its coroutine is cancelled.
 */
package ixmerio.ui

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.snapshotFlow
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import androidx.compose.material3.BottomSheetScaffoldState
import androidx.compose.material3.ExperimentalMaterial3Api

@OptIn(ExperimentalMaterial3Api::class)
class VisibilityCollector(
	private val session: BottomSheetScaffoldState,
	private val listState: LazyListState,
) : suspend (CoroutineScope) -> Unit {

	override suspend fun invoke(scope: CoroutineScope) {
		// snapshotFlow emits the current value first and afterwards only on changes. A sheet that
		// is already visible therefore scrolls at once, and repeated true reads cause no further
		// scrolls.
		val flow = snapshotFlow { session.bottomSheetState.isVisible }
		val collector = VisibilityEmitter(listState)

		flow.collect(collector)
	}

	/**
	 * Scrolls the list back to its first item whenever true is collected.
	 */
	class VisibilityEmitter(
		private val listState: LazyListState,
	) : FlowCollector<Any?> {
		override suspend fun emit(value: Any?) {
			if (value as Boolean) {
				// Jumps to the first item at offset zero with no animation.
				listState.scrollToItem(0, 0)
			}
		}
	}
}
