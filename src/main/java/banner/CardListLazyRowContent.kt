package banner

import androidx.compose.foundation.lazy.LazyListScope
import app.compose.state.DisplayTracker
import app.counter.MarketItemViewModel

/**
 * The rows of the image market carousel: one card per market of the list (entries that are no
 * market are skipped), each drawn by CardItemRenderer with the carousel's display tracker.
 */
class CardListLazyRowContent(list: List<Any?>, private val holder: DisplayTracker) : (LazyListScope) -> Unit {
    private val items: List<MarketItemViewModel> = list.filterIsInstance<MarketItemViewModel>()

    override fun invoke(scope: LazyListScope) {
        val renderer = CardItemRenderer(items, holder)
        scope.items(items.size) { i -> renderer(this, i) }
    }
}
