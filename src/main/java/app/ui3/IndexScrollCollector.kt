/*
 * Scrolls a lazy list to the option equal to the current query, at zero offset; with no match,
 * indexOf gives -1 and nothing scrolls.
 */
package app.ui3

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.State

class IndexScrollCollector(
	private val viewModel: ItemSelectSheet,
	private val query: State<String>,
	private val onScroll: LazyListState,
) {
	suspend fun collect() {
		val index = viewModel.viewModel.options.indexOf(query.value)
		if (index != -1) {
			onScroll.scrollToItem(index, 0)
		}
	}
}
