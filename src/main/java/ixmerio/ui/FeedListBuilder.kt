/*
 * Lambda that fills a lazy list with one replay section in a fixed order: a section item keyed by
 * the title, a timeline item, one row per replay goods, and a trailing spacer. The section and
 * every row receive the same loader, callbacks and footer state.
 */
package ixmerio.ui

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import com.meltatec.feature.ixmerio_player.domain.entity.IxmeRioReplayGoods
import feed.FeedLoader
import kotlinx.coroutines.CoroutineScope
import androidx.compose.runtime.State

class FeedListBuilder(
	private val feedLoader: FeedLoader,
	private val sectionTitle: String,
	private val items: List<IxmeRioReplayGoods>,
	private val onItemClick: (Any?) -> Unit,
	private val itemContent: @Composable () -> Unit,
	private val header: @Composable () -> Unit,
	private val footerContent: State,
	private val scope: CoroutineScope,
	private val lazyListState: LazyListState,
) : (LazyListScope) -> Unit {

	override fun invoke(lazyListScope: LazyListScope) {
		lazyListScope.item(key = sectionTitle) {
			Section(
				header = header,
				onItemClick = onItemClick,
				footerContent = footerContent,
				itemContent = itemContent,
				sectionTitle = sectionTitle,
				feedLoader = feedLoader,
			)
		}

		// This item has no key, so the list identifies it only by its position.
		lazyListScope.item(content = ReplayItems.timelineItemContent)

		val keyMapper = ReplayGoodsSnoMapper()
		// Row keys come from each goods' item sno and must be unique across the whole list,
		// including the section title key, because lazy lists reject duplicate keys.
		lazyListScope.items(
			count = items.size,
			key = { index -> keyMapper(items[index]) },
			itemContent = itemContentProvider(
				scope = scope,
				items = items,
				lazyListState = lazyListState,
				onItemClick = onItemClick,
				itemContent = itemContent,
				feedLoader = feedLoader,
				header = header,
				footerContent = footerContent,
			),
		)

		lazyListScope.item(content = ReplayItems.spacerItemContent)
	}
}
