/*
 * Paged view model for the market ranking list, filtered by the market type from saved state and
 * an optional age/option filter. Each load fetches a page for the given token and turns every
 * market into an item with analytics parameters. It adds the page to the items, stores the next
 * token in listState, and reports whether paging has ended. Calling setFilter stores the filter
 * and resets, which also clears the per-list index counters.
 */
package app.flags

import androidx.lifecycle.SavedStateHandle
import analytics.AnalyticsParam
import app.flow2.CacheHolder
import app.counter.MarketStandardItem
import app.repository.FavoriteRepository
import screen.ListScreenViewModel
import screen.ScreenContext
import com.meltatec.feature.ably.domain.dto.AgeTag
import com.meltatec.feature.ably.domain.dto.filter.RankingMarketFilterOption
import com.meltatec.feature.commerce.domain.dto.MarketType
import com.meltatec.util.entity.logging.Logging
import com.garlatec.android.R

class RankingMarketListViewModel(
    handle: SavedStateHandle,
    private val marketRepository: FavoriteRepository,
    private val marketStateFactory: MarketStandardItem.StandardMarketFactory,
    screenContext: ScreenContext,
) : ListScreenViewModel<MarketStandardItem, String>(screenContext) {
    val marketType: MarketType? = handle.get<MarketType>("MARKET_TYPE")

    /**
     * Works out LIST_INDEX values per list id; its cache is cleared on every reset.
     */
    private val listIndexCounter = CacheHolder()

    var selectedFilter: Pair<AgeTag, RankingMarketFilterOption>? = null

    override fun reset() {
        // Cleared before the base reset, so numbering for the reloaded list starts again rather
        // than carrying on.
        listIndexCounter.cache.clear()
        super.reset()
    }

    init {
        observeListState(messageResId = R.string.fail_to_get_market)
        // Returns true exactly when the repository sends no next token; listState is then set to
        // an empty string.
        startSource { nextToken ->
            val currentItems = items

            val model = marketRepository.filterFavorites(
                nextToken = nextToken,
                marketTypeSno = marketType?.sno,
                marketFilter = selectedFilter,
            )

            val logging: List<MarketStandardItem> = model.markets.map { marketStandard ->
                val params = mapOf(
                    AnalyticsParam.MARKET_RANK.toPair(marketStandard.filteredRank?.toString()),
                    AnalyticsParam.IS_FILTERED_CATEGORY.toPair((selectedFilter?.second?.category?.sno ?: -1L) != -1L),
                    AnalyticsParam.IS_FILTERED_AGE.toPair(selectedFilter?.first?.value != null),
                    AnalyticsParam.IS_FILTERED_STYLE.toPair(selectedFilter?.second?.selectedStyles.isNullOrEmpty()
                        .not()),
                    // Each list id counts its own positions across pages.
                    AnalyticsParam.LIST_INDEX.toPair(listIndexCounter.format(model.listId)),
                )
                // Logging holds non-null values by type; the map is passed as built (null values kept).
                @Suppress("UNCHECKED_CAST")
                marketStateFactory.create(marketStandard, Logging(params as Map<String, Any>, null)) { null }
            }

            currentItems.setItems(logging)
            currentItems.publish()

            listState.value = model.nextToken.orEmpty()

            model.nextToken == null
        }
    }

    /** Reloads the list from its first page with [filter]. */
    fun setFilter(filter: Pair<AgeTag, RankingMarketFilterOption>) {
        selectedFilter = filter
        reset()
    }
}
