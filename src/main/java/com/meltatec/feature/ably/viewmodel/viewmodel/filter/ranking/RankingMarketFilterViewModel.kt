/*
 * Holds the age, category and style filters for the ranking market screen, each in its own store,
 * and combines the three into marketFilterOptionFlow. Collecting that flow also updates the
 * filter-enabled flag. Category and style changes are made on a separate filter screen, and the
 * returned option is applied on return. Age is picked in the RankingAgeBottomSheetFilterViewModel
 * sheet. Applied options are cached per market sno, but applyOption does nothing until
 * setMarketType has set a market, so setMarketType must run first.
 */
package com.meltatec.feature.ably.viewmodel.viewmodel.filter.ranking

import com.meltatec.arch.environment.ResourceProvider
import com.meltatec.arch.presentation.effect.global.GlobalEffects
import com.meltatec.arch.presentation.viewmodel.ScreenContext
import com.meltatec.arch.presentation.viewmodel.navigation.NavigationTarget
import com.meltatec.arch.user.repository.UserRepository
import com.meltatec.feature.ably.domain.dto.AgeTag
import com.meltatec.feature.ably.domain.dto.MarketType
import com.meltatec.feature.ably.domain.dto.filter.CategoryFilterItem
import com.meltatec.feature.ably.domain.dto.filter.FilterStyle
import com.meltatec.feature.ably.domain.dto.filter.RankingMarketFilterOption
import com.meltatec.feature.ably.domain.repository.FilterRepository
import analytics.AnalyticsEvent
import analytics.AnalyticsParam
import com.meltatec.feature.ably.viewmodel.viewmodel.FilterViewModel
import com.meltatec.feature.ably.viewmodel.viewmodel.filter.common.AgeFilterStore
import com.meltatec.feature.ably.viewmodel.viewmodel.filter.common.CategoryFilterState
import com.meltatec.feature.ably.viewmodel.viewmodel.filter.common.StyleFilterStore
import com.meltatec.feature.filter.AgeFilterContract
import com.meltatec.feature.filter.CategoryFilterCallback
import com.meltatec.feature.filter.FilterEnabledStore
import com.meltatec.feature.filter.StyleFilterContract
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

class RankingMarketFilterViewModel(
    private val userRepository: UserRepository,
    private val filterRepository: FilterRepository,
    resourceProvider: ResourceProvider,
    screenContext: ScreenContext,
) : FilterViewModel(screenContext),
    AgeFilterContract,
    CategoryFilterCallback<CategoryFilterItem>,
    StyleFilterContract {

    /**
     * Each filterId is sent as "FILTER_ID" to the market filter screen. onFilterClicked matches
     * only CATEGORY and STYLE, so any other id, AGE's 2 included, does nothing there.
     */
    enum class FilterType(val filterId: Int) {
        CATEGORY(0),
        STYLE(1),
        AGE(2);
    }

    companion object {
        /**
         * Passed as a Long to getMarketRankingFilterOptions when the age tags are loaded in init.
         */
        const val RANKING_MARKET_ID = 8
    }

    private var marketType: MarketType? = null
    private val ageFilter = AgeFilterStore(resourceProvider)
    /**
     * Captured from the store's initial selection before init loads any ages. It serves as the
     * reset value and as the first entry of the age sheet's list.
     */
    private val defaultAge = ageFilter.current()
    private val filterEnabled = FilterEnabledStore()
    private val categoryFilter = CategoryFilterState(CategoryFilterItem.default())
    private val styleFilter = StyleFilterStore()

    /**
     * Built from the stores' initial category and styles. It is the fallback in setMarketType and
     * the reset target in applyFilters.
     */
    private val defaultOption = RankingMarketFilterOption(getDefaultCategory(), getDefaultStyles())
    /**
     * Keyed by MarketType.sno. It keeps the last applied option per market, so switching back to a
     * market restores its category and styles.
     */
    private val optionsByMarketId = mutableMapOf<Long, RankingMarketFilterOption>()

    /**
     * With WhileSubscribed, the combine and onEach only run while something collects this flow, so
     * filterEnabled is only updated during collection. The flag is true when the age has a
     * non-null value or the option is not empty. For example, an age with a null value plus an
     * empty option gives false.
     */
    private val marketFilterOptionFlow: StateFlow<Pair<AgeTag, RankingMarketFilterOption>> =
        combine(getAgeFlow(), getCategoryFlow(), getStyleFlow()) { age, category, styles ->
            age to RankingMarketFilterOption(category, styles)
        }.onEach { (age, option) ->
            setFilterEnabled(age.value != null || !option.isEmpty())
        }.stateIn(screenContext, SharingStarted.WhileSubscribed(), getDefaultAge() to defaultOption)

    private var ages: List<AgeTag> = listOf()

    init {
        screenContext.launch {
            // This runs asynchronously. Until it finishes, ages is empty, so an age sheet opened
            // earlier lists only the default age.
            val rankingFilterOptionItems = filterRepository.getMarketRankingFilterOptions(RANKING_MARKET_ID.toLong())

            ages = rankingFilterOptionItems.ages

            // Preselect the age tag that matches the current user's age range
            ages.firstOrNull { it.name == userRepository.currentUser()?.ageRange }?.let {
                setAge(it)
            }
        }
    }

    fun getDefaultAge() = defaultAge

    fun getDefaultCategory() = categoryFilter.current()

    fun getMarketType() = marketType

    fun getDefaultStyles() = styleFilter.current()

    fun getMarketFilterOptionFlow() = marketFilterOptionFlow

    fun getFilterEnabledFlow() = filterEnabled.flow()

    /**
     * This reads only the cached category and styles; unlike the enabled flag, it ignores the age.
     */
    val isMarketFilterOptionEmpty get() = marketFilterOptionFlow.value.second.isEmpty()

    override fun getAgeFlow(): StateFlow<AgeTag> = ageFilter.flow()

    override fun getCategoryFlow() = categoryFilter.flow()

    override fun getCategoryListFlow() = categoryFilter.listFlow()

    override fun getStyleFlow() = styleFilter.flow()

    override fun getSelectedStyles() = styleFilter.selectedFlow()

    override fun onCategorySelected(item: CategoryFilterItem) {
        // The new category is paired with the current styles and sent to the filter screen. The
        // local category only changes once that screen returns a result.
        val option = RankingMarketFilterOption(item, getStyleFlow().value)
        navigateToFilter(FilterType.CATEGORY.filterId, option)
    }

    fun onFilterClicked(filterId: Int) {
        when (filterId) {
            FilterType.CATEGORY.filterId -> {
                onCategorySelected(getCategoryFlow().value)
            }
            FilterType.STYLE.filterId -> {
                openStyleFilter(getStyleFlow().value)
            }
        }
    }

    override fun toggleStyle(item: FilterStyle) = styleFilter.toggle(item)

    /**
     * This resets rather than applies. The age goes back to its default, and category and styles
     * go back to defaultOption. If no market type is set yet, applyOption skips the category and
     * style reset, but the age is still reset and analytics still sent.
     */
    fun applyFilters() {
        setAge(getDefaultAge())
        applyOption(defaultOption)
        sendApplyFilterAnalytics()
    }

    override fun onAgeSelected(age: AgeTag) {
        // The current age is passed as "default", and the choice list is the default age followed
        // by the loaded ages. The picked tag comes back under NAVIGATION_RESULT_BUNDLE_KEY.
        screenContext.sendAction(
            GlobalEffects.FilterSingleEffect(
                target = NavigationTarget.RANKING_AGE_FILTER,
                args = mapOf(
                    "default" to age,
                    "age_filter_list" to listOf(getDefaultAge()) + ages,
                ),
                requestKey = screenContext.requestKey(),
                resultListener = { bundle ->
                    (bundle["NAVIGATION_RESULT_BUNDLE_KEY"] as? AgeTag)?.let {
                        setAge(it)
                        sendApplyFilterAnalytics()
                    }
                },
            ),
        )
    }

    fun openStyleFilter(styleList: List<FilterStyle>) {
        val option = RankingMarketFilterOption(getCategoryFlow().value, styleList)
        navigateToFilter(FilterType.STYLE.filterId, option)
    }

    fun setMarketType(
        marketType: MarketType?,
        filterOption: RankingMarketFilterOption? = null,
    ) {
        // A null market type leaves the previous market and filters untouched. Otherwise the
        // option is chosen in this order: the explicit filterOption, then the cached option for
        // this market's sno, then defaultOption.
        marketType ?: return
        this.marketType = marketType
        applyOption(
            filterOption ?: optionsByMarketId[marketType.sno] ?: defaultOption,
        )
    }

    fun setFilterEnabled(enabled: Boolean) = filterEnabled.setEnabled(enabled)

    fun setAge(age: AgeTag) = ageFilter.select(age)

    fun setCategory(category: CategoryFilterItem) = categoryFilter.select(category)

    fun setStyles(styleList: List<FilterStyle>) = styleFilter.setStyles(styleList)

    private fun applyOption(option: RankingMarketFilterOption) {
        // This requires a market type. The option is cached under that market's sno after its
        // category and styles are pushed into the stores.
        val marketType = marketType ?: return
        setCategory(option.category)
        setStyles(option.selectedStyles)
        optionsByMarketId[marketType.sno] = option
    }

    private fun navigateToFilter(
        filterId: Int,
        filterOption: RankingMarketFilterOption,
    ) {
        screenContext.sendAction(
            GlobalEffects.FilterSingleEffect(
                target = NavigationTarget.RANKING_MARKET_FILTER,
                args = mapOf(
                    "FILTER_ID" to filterId,
                    "MARKET_TYPE" to marketType,
                    "DEFAULT_FILTER" to filterOption,
                ),
                requestKey = screenContext.requestKey(),
                resultListener = { bundle ->
                    bundle["FILTER_RESULT"]
                        ?.let { it as? RankingMarketFilterOption }
                        ?.let {
                            applyOption(it)
                            sendApplyFilterAnalytics()
                        }
                },
            ),
        )
    }

    private fun sendApplyFilterAnalytics() {
        // A category sno of -1 counts as no category, which makes CATEGORY_SNO and CATEGORY_NAME
        // null and IS_FILTERED_CATEGORY false.
        val selectedCategory = getCategoryFlow().value.takeIf { it.sno != -1L }
        analytics.track(
            AnalyticsEvent.APPLY_FILTER,
            31,
            mapOf(
                AnalyticsParam.CATEGORY_SNO to selectedCategory?.sno?.toString(),
                AnalyticsParam.CATEGORY_NAME to selectedCategory?.name,
                AnalyticsParam.IS_FILTERED_CATEGORY to (getCategoryFlow().value.sno != -1L),
                AnalyticsParam.IS_FILTERED_AGE to (getAgeFlow().value.value != null),
                AnalyticsParam.IS_FILTERED_STYLE to getStyleFlow().value.isNotEmpty(),
            ),
        )
    }
}
