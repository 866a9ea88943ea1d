/*
 * Coordinates a market ranking filter. initialize loads the filter options for the saved market
 * type from the repository and publishes them, paired with the saved default filter, as result.
 * updateSelection keeps the picked category and styles in plain fields. submit finishes the screen
 * with those picks under the key FILTER_RESULT.
 */
package com.meltatec.feature.ably.viewmodel.viewmodel.filter

import androidx.lifecycle.SavedStateHandle
import com.meltatec.arch.presentation.delegator.impl.SuspendDelegator
import com.meltatec.arch.presentation.effect.global.FinishEffect
import com.meltatec.arch.presentation.viewmodel.BaseViewModel
import com.meltatec.arch.presentation.viewmodel.ScreenContext
import com.meltatec.feature.ably.domain.dto.MarketType
import com.meltatec.feature.ably.domain.dto.filter.CategoryFilterItem
import com.meltatec.feature.ably.domain.dto.filter.FilterStyle
import com.meltatec.feature.ably.domain.dto.filter.MarketFilterOption
import com.meltatec.feature.ably.domain.dto.filter.RankingMarketFilterOption
import com.meltatec.feature.ably.domain.repository.FilterRepository
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class MarketFilterPagerViewModel(
    savedStateHandle: SavedStateHandle,
    private val repository: FilterRepository,
    screenContext: ScreenContext
) : BaseViewModel(screenContext) {
    /**
     * Runs the suspend loads; loading reads its flag.
     */
    private val delegator = SuspendDelegator()

    /**
     * Both values come from the saved state; a null market type makes initialize return without
     * loading.
     */
    private val marketType: MarketType? = savedStateHandle["MARKET_TYPE"]
    private val defaultFilter: RankingMarketFilterOption? = savedStateHandle["DEFAULT_FILTER"]

    /**
     * Stays null until the options load, then holds the loaded options and the default filter,
     * which may itself be null.
     */
    private val mutableResult = MutableStateFlow<Pair<MarketFilterOption, RankingMarketFilterOption?>?>(null)
    val result: StateFlow<Pair<MarketFilterOption, RankingMarketFilterOption?>?> = mutableResult.asStateFlow()

    val loading: StateFlow<Boolean>
        get() = delegator.loading

    /**
     * These are plain fields, not saved state. submit sends the default category and an empty
     * style list unless updateSelection ran first.
     */
    private var category: CategoryFilterItem = CategoryFilterItem.default()
    private var styles: List<FilterStyle> = emptyList()

    fun initialize() {
        val type = marketType ?: return
        // Each call starts a new load, so calling twice fetches twice and whichever load finishes
        // last sets result.
        scope.launch {
            val option = delegateSuspend {
                repository.getMarketRankingFilterOptions(type.sno)
            }
            mutableResult.value = option to defaultFilter
        }
    }

    suspend fun <T> delegateSuspend(block: suspend () -> T): T {
        return delegator.delegate(block)
    }

    fun submit() {
        val result = RankingMarketFilterOption(
            category = category,
            selectedStyles = styles
        )
        sendAction(FinishEffect(mapOf("FILTER_RESULT" to result)))
    }

    /**
     * A null argument leaves its field untouched, so each part can be updated alone; neither field
     * can be cleared this way.
     */
    fun updateSelection(
        item: CategoryFilterItem? = null,
        styles: List<FilterStyle>? = null,
    ) {
        if (item != null) this.category = item
        if (styles != null) this.styles = styles
    }
}
