package app.ui3

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest

/** Scrolls the tab list to the selected tab each time the selected tab id changes. */
class TabIndexLambda(
	private val owner: ItemSelectSheet,
	private val tabSource: androidx.compose.foundation.lazy.LazyListState
) {
	suspend operator fun invoke(scope: CoroutineScope) {
		val lookup = TabIndexLookupLambda(owner, tabSource)
		// collectLatest cancels an unfinished lookup when a newer tab id arrives.
		owner.viewModel.tabIdFlow.collectLatest { lookup(it) }
	}

	class TabIndexLookupLambda(
		private val owner: ItemSelectSheet,
		private val tabSource: androidx.compose.foundation.lazy.LazyListState
	) {
		suspend operator fun invoke(tabId: String?) {
			// A null or unknown id gives -1, so nothing scrolls.
			owner.viewModel.tabIds.indexOf(tabId).takeIf { it != -1 }?.let { tabSource.animateScrollToItem(it, 0) }
		}
	}
}
