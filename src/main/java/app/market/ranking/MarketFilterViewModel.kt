package app.market.ranking

import analytics.AnalyticsEvent
import analytics.AnalyticsParam
import action.ActionStyle
import app.config2.ResourceStrings
import app.filter3.AgeFilterState
import app.navigation.DialogEvent
import com.meltatec.feature.ably.domain.dto.component.filter.FilterSingleItem
import com.meltatec.feature.ably.domain.dto.AgeTag
import com.meltatec.feature.ably.domain.dto.filter.CategoryFilterItem
import com.meltatec.feature.ably.domain.dto.filter.FilterStyle
import com.meltatec.feature.ably.domain.dto.filter.RankingMarketFilterOption
import com.meltatec.feature.ably.domain.repository.FilterRepository
import com.meltatec.feature.commerce.domain.dto.MarketType
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn
import screen.ScreenContext
import screen.ScreenViewModel
import user.UserSession

/**
 * The market ranking's filter (age, category, styles), shared by the market tab and its pages.
 * Each market type keeps its own category/style option; the age is one for all markets.
 */
class MarketFilterViewModel(
    val filterRepository: FilterRepository,
    val userProvider: UserSession,
    resourceProvider: ResourceStrings,
    screenContext: ScreenContext,
) : ScreenViewModel(screenContext) {

    val ageFilter = AgeFilterState(resourceProvider)

    /** The selected market's age tags, without the "all ages" tag; filled per market type. */
    var ageOptions: List<AgeTag> = emptyList()

    val styleOptions = MutableStateFlow<List<FilterStyle>>(emptyList())

    private val category = MutableStateFlow(CategoryFilterItem.default())
    private val styles = MutableStateFlow<List<FilterStyle>>(emptyList())

    /** No category and no style: what a market without a remembered option starts with. */
    val defaultOption = RankingMarketFilterOption(CategoryFilterItem.default(), emptyList())

    /** The option last applied to each market type, keyed by its sno. */
    val filterOptions = mutableMapOf<Long, RankingMarketFilterOption>()

    var selectedMarket: MarketType? = null

    /** A style handed over by a deep link, added to the next market's option. */
    var pendingStyle: String? = null

    val scope: CoroutineScope get() = screenContext

    /** The age with the category/style option, as the ranking pages request them. */
    val selectedFilter: StateFlow<Pair<AgeTag, RankingMarketFilterOption>> =
        combine(ageFilter.ageTagStateFlow, category, styles, FilterCombiner()::invoke)
            .stateIn(screenContext, SharingStarted.Eagerly, ageFilter.allAgeTag to defaultOption)

    fun selectAge(age: AgeTag) {
        ageFilter.ageTagState.value = age
    }

    /** Applies [option] to the selected market and remembers it for that market. */
    fun applyOption(option: RankingMarketFilterOption) {
        category.value = option.category
        styles.value = option.selectedStyles
        selectedMarket?.let { filterOptions[it.sno] = option }
    }

    fun applyFilterOption(option: RankingMarketFilterOption) = applyOption(option)

    /** True while no age, category or style is chosen: the reset chip is hidden then. */
    fun isDefaultFilter(filter: Pair<AgeTag, RankingMarketFilterOption> = selectedFilter.value) =
        filter.first.value == null && filter.second.category.sno == -1L && filter.second.selectedStyles.isEmpty()

    /** Clears the age and the selected market's category/style option. */
    fun onResetFilterClicked() {
        selectAge(ageFilter.allAgeTag)
        applyOption(defaultOption)
    }

    /** Opens the single-choice age dialog with [tag] marked; the choice comes back through AgeSelectHandler. */
    fun onAgeTagClicked(tag: AgeTag) {
        // "All ages" comes first; the same list feeds the dialog items and AgeSelectHandler.
        val ages = listOf(ageFilter.allAgeTag) + ageOptions
        val args = mapOf(
            "__QUERY_NAME" to RankingFilterStartViewModel.AGE_KEY,
            "list" to ages.map { FilterSingleItem(text = it.name, queryValue = it.value) },
            "selected" to tag.value,
        )
        screenContext.emit(DialogEvent.ComponentActionSkinInfo(ActionStyle.FILTER_SINGLE, args, AgeSelectHandler(ages, this)))
    }

    /**
     * Opens the category/style filter sheet for the selected market, from the category chip (0)
     * or the style chip (1); the applied option comes back through FilterResultHandler.
     */
    fun selectIndex(index: Int) {
        val market = selectedMarket ?: return
        val params = MarketRankingFilterParams(selectedFilter.value.second, market, null)
        screenContext.emit(
            DialogEvent.ComponentActionSkinInfo(
                ActionStyle.MARKET_RANKING_FILTER,
                mapOf(RankingFilterStartViewModel.MARKET_RANKING_FILTER_PARAMS to params),
                FilterResultHandler(this),
            )
        )
    }

    /** Logs the filter the user has just applied. */
    fun onFilterChanged() {
        val selectedCategory = category.value.takeIf { it.sno != -1L }
        screenContext.tracker.trackEvent(
            AnalyticsEvent.APPLY_FILTER,
            params = mapOf(
                AnalyticsParam.CATEGORY_SNO.toPair(selectedCategory?.sno?.toString()),
                AnalyticsParam.CATEGORY_NAME.toPair(selectedCategory?.name),
                AnalyticsParam.IS_FILTERED_CATEGORY.toPair(selectedCategory != null),
                AnalyticsParam.IS_FILTERED_AGE.toPair(ageFilter.ageTagStateFlow.value.value != null),
                AnalyticsParam.IS_FILTERED_STYLE.toPair(styles.value.isNotEmpty()),
            ),
        )
    }
}
