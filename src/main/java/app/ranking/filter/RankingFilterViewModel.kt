/*
 * Holds the loaded ranking filters and the user's market type, category, subcategory, age and
 * period choices in state flows, and derives the visible category and subcategory lists by
 * combining the parent list with the parent selection. Each select method updates its level and
 * resets the levels below it to defaults. It then reports analytics and calls applyQuery, which
 * merges every selection's queryValue map and passes the result to requestReset. Filters are
 * fetched once in screenContext at construction, and each selection is re-derived from the fetched
 * lists with findNextOrFirst. Age changes go through a dialog whose result is handled by
 * AgeFilterHandler.
 */
package app.ranking.filter

import action.ActionStyle
import analytics.AnalyticsEvent
import analytics.AnalyticsParam
import com.meltatec.feature.ably.domain.dto.component.filter.FilterSingleItem
import com.meltatec.feature.commerce.domain.dto.RankingGoodsFilters
import app.navigation.DialogEvent
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import org.json.JSONObject
import com.meltatec.feature.ably.domain.repository.FilterRepository
import screen.ScreenContext
import app.flow2.findNextOrFirst
import storage.datastore.DataStorePreferences
import app.navigation2.toBitmask
import analytics4.AnalyticsFilter

class RankingFilterViewModel(
    private val requestReset: (Map<String, Any>) -> Unit,
    private val filterRepository: FilterRepository,
    private val preferenceProvider: DataStorePreferences,
    private val screenContext: ScreenContext
) : RankingFilterHost {

    /**
     * Holds DEFAULT until loadFilters replaces it, and is the one source for market types and
     * ages.
     */
    internal val filtersState = MutableStateFlow(RankingGoodsFilters.DEFAULT)

    /**
     * Started eagerly so callers read a value at once; it is empty until the first filters value
     * is collected.
     */
    private val marketTypeList: StateFlow<List<RankingGoodsFilters.MarketType>> =
        MarketTypesFlow(filtersState).stateIn(screenContext, SharingStarted.Eagerly, emptyList())

    override val selectedMarketType = MutableStateFlow<RankingGoodsFilters.MarketType?>(null)
    private val selectedMarketTypeFlow = selectedMarketType.asStateFlow()

    override val selectedCategory = MutableStateFlow<RankingGoodsFilters.Category?>(null)
    private val selectedCategoryFlow = selectedCategory.asStateFlow()

    private val selectedSubCategory = MutableStateFlow<RankingGoodsFilters.SubCategory?>(null)
    private val selectedSubCategoryFlow = selectedSubCategory.asStateFlow()

    /**
     * Internal so code in this package can set it; selectAge itself leaves it unchanged.
     */
    internal val selectedAge = MutableStateFlow<RankingGoodsFilters.Age?>(null)
    private val selectedAgeFlow = selectedAge.asStateFlow()

    override val selectedPeriod = MutableStateFlow<RankingGoodsFilters.Period?>(null)
    private val selectedPeriodFlow = selectedPeriod.asStateFlow()

    /**
     * The match is by sno rather than by instance, so a selection taken from an earlier load still
     * resolves; a null selection or no match gives an empty list.
     */
    private val categoryList = combine(
        marketTypeList,
        selectedMarketTypeFlow
    ) { types, selected ->
        types.firstOrNull { it.sno == selected?.sno }?.categories ?: emptyList()
    }.stateIn(screenContext, SharingStarted.Eagerly, emptyList())

    /**
     * Built on categoryList, so a market type change that empties the categories also empties the
     * subcategories.
     */
    private val subCategoryList = combine(
        categoryList,
        selectedCategoryFlow
    ) { categories, selected ->
        categories.firstOrNull { it.sno == selected?.sno }?.categories ?: emptyList()
    }.stateIn(screenContext, SharingStarted.Eagerly, emptyList())

    /**
     * Until the fetch completes, selections are null and lists come from DEFAULT or are empty.
     */
    init {
        screenContext.launch {
            loadFilters()
        }
    }

    override val selectedAgeState: StateFlow<RankingGoodsFilters.Age?> get() = selectedAgeFlow

    override val agesState: StateFlow<List<RankingGoodsFilters.Age>> =
        filtersState.map { it.ages }.stateIn(screenContext, SharingStarted.Eagerly, emptyList())

    override val categories: StateFlow<List<RankingGoodsFilters.Category>> get() = categoryList

    /**
     * The subcategory moves to the new category's first child, or to null when it has none;
     * tracking then sees the updated pair before the query is applied.
     */
    override fun selectCategory(category: RankingGoodsFilters.Category) {
        selectedCategory.value = category
        selectedSubCategory.value = category.categories?.firstOrNull()
        trackFilterEvent(AnalyticsEvent.APPLY_FILTER, "CATEGORY")
        applyQuery()
    }

    override val selectedSubCategoryState: StateFlow<RankingGoodsFilters.SubCategory?> get() = selectedSubCategoryFlow

    /**
     * Selection cascades to the type's first category and then to that category's first
     * subcategory, so a type with no categories clears both to null.
     */
    override fun selectMarketType(marketType: RankingGoodsFilters.MarketType) {
        selectedMarketType.value = marketType
        selectedCategory.value = marketType.categories.firstOrNull()
        selectedSubCategory.value = selectedCategory.value?.categories?.firstOrNull()
        screenContext.tracker.trackEvent(
            AnalyticsEvent.CLICK_TYPE_FILTER,
            params = mapOf(AnalyticsParam.MARKET_TYPE to marketType.name)
        )
        applyQuery()
    }

    override fun selectSubCategory(subCategory: RankingGoodsFilters.SubCategory) {
        selectedSubCategory.value = subCategory
        trackFilterEvent(AnalyticsEvent.APPLY_FILTER, "CATEGORY")
        applyQuery()
    }

    override val marketTypes: StateFlow<List<RankingGoodsFilters.MarketType>> get() = marketTypeList

    /**
     * Only opens a single-choice dialog listing every loaded age with the current one preselected;
     * the tracked event therefore carries the age from before the change.
     */
    override fun selectAge(age: RankingGoodsFilters.Age) {
        trackFilterEvent(AnalyticsEvent.CLICK_FILTER, "AGE")

        screenContext.emit(
            DialogEvent.ComponentActionSkinInfo(
                action = ActionStyle.FILTER_SINGLE,
                args = mapOf(
                    "__QUERY_NAME" to "age",
                    "list" to filtersState.value.ages.map { FilterSingleItem(it.name, queryValue = it.value) },
                    "selected" to age.value
                ),
                onResult = AgeFilterHandler(this)
            )
        )
    }

    override val subCategoriesState: StateFlow<List<RankingGoodsFilters.SubCategory>> get() = subCategoryList

    /**
     * Reports the deepest selected level: subcategory sno and depth if set, otherwise the
     * category's.
     */
    fun trackFilterEvent(event: AnalyticsEvent, filterType: String) {
        val age = selectedAge.value
        val category = selectedCategory.value
        val subCategory = selectedSubCategory.value
        val depth = subCategory?.depth ?: category?.depth
        val sno = subCategory?.sno ?: category?.sno
        // Equal depths, including both null, use the category name; otherwise the subcategory
        // name, falling back to the category name.
        val name = if (subCategory?.depth == category?.depth) category?.name else subCategory?.name ?: category?.name
        // The elvis operator binds tighter than !=, so age counts as applied only when a selected
        // age's value is not "0"; category counts when the sno is non-null and nonzero.
        val trackingFilter = AnalyticsFilter(
            category = (sno ?: 0L) != 0L,
            age = age?.value ?: "0" != "0"
        )
        screenContext.tracker.trackEvent(
            event,
            44,
            mapOf(
                AnalyticsParam.AGE to age?.name,
                AnalyticsParam.CATEGORY_SNO to sno?.toString(),
                AnalyticsParam.CATEGORY_NAME to name,
                AnalyticsParam.CATEGORY_DEPTH to depth?.toString(),
                AnalyticsParam.PERIOD to selectedPeriod.value?.name,
                AnalyticsParam.APPLIED_FILTER_TYPE to JSONObject().apply {
                    put("CATEGORY", trackingFilter.category)
                    put("AGE", trackingFilter.age)
                },
                AnalyticsParam.FILTER_TYPE to filterType,
                AnalyticsParam.APPLIED_FILTER_TAB_COUNTS to trackingFilter.toBitmask()
            )
        )
    }

    /**
     * Maps are added in order from market type to period, so a later level's key overwrites an
     * earlier one; null selections add nothing, and requestReset is called even with an empty map.
     */
    fun applyQuery() {
        val filters = mutableMapOf<String, Any>()
        filters += selectedMarketType.value?.queryValue.orEmpty()
        filters += selectedCategory.value?.queryValue.orEmpty()
        filters += selectedSubCategory.value?.queryValue.orEmpty()
        filters += selectedAge.value?.queryValue.orEmpty()
        filters += selectedPeriod.value?.queryValue.orEmpty()
        requestReset.invoke(filters)
    }

    /**
     * Order matters: filtersState is set first, and each level picks from the list of the parent
     * just set; this does not call applyQuery.
     */
    suspend fun loadFilters() {
        filterRepository.getRankingFilters().also {
            filtersState.value = it
            selectedMarketType.value = it.marketVerticalTypes.findNextOrFirst(selectedMarketType.value)
            selectedCategory.value = selectedMarketType.value?.categories?.findNextOrFirst(selectedCategory.value)
            selectedSubCategory.value = selectedCategory.value?.categories?.findNextOrFirst(selectedSubCategory.value)
            selectedAge.value = it.ages.findNextOrFirst(selectedAge.value)
            selectedPeriod.value = it.periods.findNextOrFirst(selectedPeriod.value)
        }
    }


    /**
     * Takes only requestReset; the remaining constructor arguments are left to the implementation.
     */
    interface ViewModelFactory {
        fun create(requestReset: (Map<String, Any>) -> Unit): RankingFilterViewModel
    }
}
