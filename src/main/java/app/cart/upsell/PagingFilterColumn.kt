package app.cart.upsell

import app.ui.divider.PreviewSingleDivider
import app.ranking.filter.RankingFilterHost
import flowstate.collectAsState
import io.sentry.compose.SentryModifier
import androidx.compose.runtime.State
import runtime.remember
import androidx.compose.foundation.lazy.LazyListScope
import io.sentry.compose.SentryModifier.sentryTag
import androidx.compose.ui.Modifier

class PagingFilterColumn(
    private val viewModel: RankingFilterHost,
    private val title: String,
    private val itemsState: State<List<List<*>>>
) : (LazyListScope) -> Unit {

    override fun invoke(scope: LazyListScope) {

        scope.apply {

            // The market type row and its divider scroll away above the sticky header that
            // follows.
            item {
                with(viewModel) {
                    val marketTypesState = marketTypes.collectAsState()
                    val marketTypeState = marketType.collectAsState()
                    // Remembering the provider per state object and the method reference per view
                    // model keeps both arguments identical across recompositions.
                    MarketTypeList(
                        marketTypes = remember(marketTypesState) { MarketTypesProvider(marketTypesState) },
                        selectedType = marketTypeState.value,
                        onClick = remember(this) { this::onClickMarketType },
                        modifier = Modifier.sentryTag("<anonymous>")
                    )
                }

                PreviewSingleDivider(modifier = Modifier.sentryTag("<anonymous>"))
            }

            stickyHeader(content = StickyHeaderContent(viewModel))

            item(content = PeriodItemContent(viewModel, title))

            // Each entry is keyed by the hash of its list.
            val itemList = itemsState.value
            // Equal lists share a hash and so share a key, and a list whose contents change gets a
            // new key.
            items(
                itemList.size,
                key = KeyAtIndex({ list: List<*> -> list.hashCode() }, itemList),
                contentType = ContentTypeAtIndex(itemList, NoContentType),
                itemContent = GroupedListRenderer(itemList)
            )
        }
    }
}
