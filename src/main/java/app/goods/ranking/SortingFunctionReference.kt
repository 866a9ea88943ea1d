/*
 * Maps a callback argument to one of two actions by kind. Kind 0 treats it as a number and selects
 * that index on MarketFilterViewModel. Any other kind applies a chosen SortingItem through
 * SortingViewModel, returning the query as a result. Both return Unit.
 */
package app.goods.ranking

import analytics.AnalyticsEvent
import app.market.ranking.MarketFilterViewModel
import app.navigation.ResultEvent
import app.sorting.SortingViewModel
import com.meltatec.feature.commerce.domain.dto.component.item.SortingItem

class SortingFunctionReference(
    val receiver: Any,
    val kind: Int,
) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? =
        when (kind) {
            0 -> {
                ((receiver as MarketFilterViewModel)).selectIndex((p1 as Number).toInt())
                Unit
            }
            else -> {
                val item = p1 as SortingItem
                val viewModel = receiver as SortingViewModel
                val queryKey = viewModel.queryKey
                val queryValue = item.queryValue
                // The view model's query key and the item's query value are both needed. If either
                // is null, the tap is dropped with no analytics and no result. For example, key k
                // and value v produce ResultEvent(mapOf(k to v)) after APPLY_SORT is tracked.
                if (queryKey != null && queryValue != null) {
                    viewModel.screenContext.tracker.track(
                        AnalyticsEvent.APPLY_SORT,
                        analytics = item.logging.analytics,
                        ablyOnlyLog = item.logging.ablyOnlyLog,
                    )
                    viewModel.sendEvent(ResultEvent(mapOf(queryKey to queryValue)))
                }
                Unit
            }
        }
}
