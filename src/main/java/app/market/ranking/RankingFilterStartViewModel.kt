/*
 * Backs the ranking filter sheet. It reads the passed parameters, loads the market's options in
 * the background, and restores the current category and styles against them. Category clicks
 * replace the choice and style clicks toggle it. Submitting emits the result under
 * MARKET_RANKING_FILTER_RESULT. Without parameters it logs and emits an empty result at once.
 */
package app.market.ranking

import androidx.lifecycle.SavedStateHandle
import app.config2.ResourceStrings
import com.meltatec.feature.ably.domain.repository.FilterRepository
import com.meltatec.feature.ably.domain.dto.AgeTag
import com.meltatec.feature.ably.domain.dto.filter.CategoryFilterItem
import com.meltatec.feature.ably.domain.dto.filter.FilterStyle
import com.meltatec.feature.ably.domain.dto.filter.RankingMarketFilterOption
import com.meltatec.feature.ably.domain.dto.filter.toFilterItem
import com.garlatec.android.R
import app.navigation.ResultEvent
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import logging.ErrorLogger
import screen.ScreenContext
import screen.ScreenViewModel

class RankingFilterStartViewModel(
    handle: SavedStateHandle,
    filterRepository: FilterRepository,
    resourceProvider: ResourceStrings,
    screenContext: ScreenContext,
) : ScreenViewModel(screenContext) {
    /**
     * Null when the screen was opened without the params key; init then takes the error branch.
     */
    private val params =
        handle.get<MarketRankingFilterParams>(MARKET_RANKING_FILTER_PARAMS)

    private val defaultAge = AgeTag(resourceProvider.getString(R.string.all), null)
    private val _ageOptions = MutableStateFlow(listOf<AgeTag>())

    /**
     * Starts from the passed age, or the "all" tag when none was given.
     */
    private val _selectedAge = MutableStateFlow(params?.currentAge ?: defaultAge)

    private val _categories = MutableStateFlow(emptyList<CategoryFilterItem>())
    val categoriesFlow: StateFlow<List<CategoryFilterItem>> = _categories.asStateFlow()

    private val _styles = MutableStateFlow(emptyList<FilterStyle>())
    val stylesFlow: StateFlow<List<FilterStyle>> = _styles.asStateFlow()

    private val _selectedCategory =
        MutableStateFlow(CategoryFilterItem.default())

    val selectedCategoryFlow: StateFlow<CategoryFilterItem> =
        _selectedCategory.asStateFlow()
    private val _selectedStyles = MutableStateFlow<Set<FilterStyle>>(emptySet())
    val selectedStylesFlow: StateFlow<Set<FilterStyle>> = _selectedStyles.asStateFlow()

    init {
        params?.let { filterParams ->
            screenContext.launch {
                val model =
                    filterRepository.getMarketRankingFilterOptions(filterParams.marketType.sno)
                _styles.value = model.styles
                _categories.value = buildList {
                    add(CategoryFilterItem.default())
                    addAll(model.categoryOptions.map { it.toFilterItem() })
                }

                // Age options are built only when an age was passed, and they always begin with
                // the "all" tag.
                if (filterParams.currentAge != null) {
                    _ageOptions.value = buildList {
                        add(defaultAge)
                        addAll(model.ages)
                    }
                }
                // The category is taken as passed, without checking it against the loaded options.
                _selectedCategory.value = filterParams.currentFilter.category
                // Keeps only the loaded styles whose value appears in the passed selection.
                // Example: passed values A and B with loaded A and C select only A, using the
                // loaded instance.
                _selectedStyles.value = filterParams.currentFilter.selectedStyles.map { it.value }.toSet().let {
                    model.styles.filter { style -> it.contains(style.value) }.toSet()
                }
            }
        } ?: kotlin.run {
            // Logs the problem and emits a null result, so no filter option is returned.
            ErrorLogger.e(IllegalAccessException("params is null"))
            emit(ResultEvent(null))
        }

    }

    /** One category at a time: [category] replaces the selection. */
    fun onClickCategory(category: CategoryFilterItem) {
        _selectedCategory.value = category
    }

    /** Styles are several: [style] is taken out when chosen, else added. */
    fun onClickStyle(style: FilterStyle) {
        val styles = _selectedStyles.value
        // Example: with {A}, clicking A gives {} and clicking B gives {A, B}.
        _selectedStyles.value = if (style in styles) styles - style else styles + style
    }

    /** Back to no category and no style; the sheet stays open. */
    fun onReset() {
        _selectedCategory.value = CategoryFilterItem.default()
        _selectedStyles.value = emptySet()
    }

    /** Closes the sheet with the chosen option, which the market tab applies (FilterResultHandler). */
    fun onSubmit() {
        // The option's style list follows the set's iteration order.
        val option = RankingMarketFilterOption(_selectedCategory.value, _selectedStyles.value.toList())
        emit(ResultEvent(mapOf(MARKET_RANKING_FILTER_RESULT to option)))
    }

    /**
     * These keys are shared with AgeSelectHandler and FilterResultHandler, which read results
     * under them.
     */
    companion object {
        const val MARKET_RANKING_FILTER_PARAMS: String = "MARKET_RANKING_FILTER_PARAMS"
        const val MARKET_RANKING_FILTER_RESULT: String = "MARKET_RANKING_FILTER_RESULT"
        const val AGE_KEY: String = "AGE_KEY"
    }
}
