package app.cart.upsell

import divider.PreviewSingleDivider
import app.ranking.filter.RankingFilterHost
import flowstate.collectAsState
import io.sentry.compose.SentryModifier
import runtime.ObservableState
import runtime.remember
import app.constants3.ListScope

class PagingFilterColumn(
    private val viewModel: RankingFilterHost,
    private val title: String,
    private val itemsState: ObservableState<List<List<*>>>
) : (ListScope) -> Unit {

    override fun invoke(scope: ListScope) {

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
                        modifier = SentryModifier.a("<anonymous>")
                    )
                }

                PreviewSingleDivider(modifier = SentryModifier.a("<anonymous>"))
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
