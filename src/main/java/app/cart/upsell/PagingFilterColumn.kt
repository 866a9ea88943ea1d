/*
 * Fills a lazy list with a market-type row and divider, a sticky header, and a period row, then
 * one entry per inner list of the items state, each drawn by GroupedListRenderer. For example,
 * position 2 whose list hashes to 77 gets the key "2-77".
 */
package app.cart.upsell

import app.ui.divider.PreviewSingleDivider
import app.ranking.filter.RankingFilterHost
import androidx.compose.runtime.collectAsState
import commerce.goods.GoodsItemPresenter
import io.sentry.compose.SentryModifier
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.foundation.lazy.LazyListScope
import io.sentry.compose.SentryModifier.sentryTag
import androidx.compose.ui.Modifier

class PagingFilterColumn(
    private val viewModel: RankingFilterHost,
    private val title: String,
    private val itemsState: State<List<List<GoodsItemPresenter>>>
) : (LazyListScope) -> Unit {

    override fun invoke(scope: LazyListScope) {

        scope.apply {

            item {
                with(viewModel) {
                    // collectAsState subscribes to each host flow and recomposes this item
                    // whenever that flow emits.
                    val marketTypesState = marketTypes.collectAsState()
                    val marketTypeState = selectedMarketType.collectAsState()
                    // Remembering the provider and the method reference, keyed on their sources,
                    // keeps the same lambda instances across recompositions, so MarketTypeList
                    // gets unchanged arguments.
                    MarketTypeList(
                        marketTypesProvider = remember(marketTypesState) { { marketTypesState.value } },
                        selectedMarketType = marketTypeState.value,
                        onMarketTypeSelected = remember(this) { this::selectMarketType },
                        modifier = Modifier.sentryTag("<anonymous>")
                    )
                }

                PreviewSingleDivider(modifier = Modifier.sentryTag("<anonymous>"))
            }

            // stickyHeader stays pinned at the list's top while later entries scroll under it, and
            // StickyHeaderContent receives the header's index.
            stickyHeader { index -> with(StickyHeaderContent(viewModel)) { Content(index) } }

            item { with(PeriodItemContent(viewModel, title)) { Content() } }

            // Each entry is keyed by its position and the hash of its list.
            val itemList = itemsState.value
            // Entries at different positions never share a key, and a list whose contents change
            // gets a new key.
            items(
                itemList.size,
                key = { index -> "$index-${itemList[index].hashCode()}" },
                itemContent = { index -> GroupedListRenderer(itemList)(this, index) }
            )
        }
    }
}
