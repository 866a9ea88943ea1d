/*
 * Holds the selected market-type tab for the ranking screen by matching a market-type sno against
 * the list fetched from the repository. Until that list loads, a sno is kept in saved state, and
 * initMarketTypeTabPosition resolves it later, falling back to the stored preference. Selecting a
 * tab saves its sno in both places and logs a filter click for each change after the first.
 */
package com.meltatec.feature.ably.viewmodel.viewmodel.marketranking

import androidx.lifecycle.SavedStateHandle
import com.meltatec.arch.analytics.logEvent
import com.meltatec.arch.analytics.presentation.track
import com.meltatec.arch.datastore.PreferenceStore
import com.meltatec.arch.presentation.viewmodel.BaseViewModel
import com.meltatec.arch.presentation.viewmodel.ScreenContext
import com.meltatec.arch.presentation.viewmodel.util.SavedStateProperty
import com.meltatec.arch.presentation.viewmodel.util.primitive
import com.meltatec.feature.ably.domain.dto.MarketType
import com.meltatec.feature.ably.domain.dto.market.CountryMarketType
import com.meltatec.feature.ably.domain.repository.MarketRepository
import analytics.AnalyticsEvent
import analytics.AnalyticsParam
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

class RankingMarketTabIndicatorViewModel(
    savedStateHandle: SavedStateHandle,
    marketRepository: MarketRepository,
    private val preferenceProvider: PreferenceStore,
    screenContext: ScreenContext
) : BaseViewModel(screenContext) {

    /**
     * Stays true until the first tab selection that changes the saved sno, so that first selection
     * is not logged as a click.
     */
    private var firstLoad = true

    private val _savedSno: SavedStateProperty<Long> = savedStateHandle.primitive(key = "market_type_sno", default = null)

    val marketTypes: StateFlow<List<MarketType>> = flow { emit(marketRepository.fetchMarketTypes()) }
        .stateIn(screenContext, SharingStarted.WhileSubscribed(5_000L), emptyList())

    private val _tabPosition = MutableStateFlow(0)
    val tabPosition: StateFlow<Int> = _tabPosition.asStateFlow()

    fun trackMarketTypeClick(countryMarketType: CountryMarketType) {
        presentationAnalytics.track(
            mapOf(
                AnalyticsParam.TYPE to if (countryMarketType == CountryMarketType.KOREA) marketTypes.value[_tabPosition.value].name else null,
                AnalyticsParam.COUNTRY to countryMarketType.krValue,
            )
        )
    }

    suspend fun initMarketTypeTabPosition() {
        // Returns early once a tab other than the first is set, so a selection made before this
        // runs is kept.
        if (_tabPosition.value != 0) return

        // The saved-state value wins; the stored preference is only read when it is absent
        val targetSno = _savedSno.get()
            ?: preferenceProvider.observeLong("LAST_VISIT_RANKING_MARKET_MARKET_TYPE").first()
            ?: -1L

        val targetIndex = marketTypes.value.indexOfFirst { it.sno == targetSno }
        // No match, including an empty list or the -1 fallback, leaves the first tab; a sno found
        // at index 2 gives position 2.
        _tabPosition.value = if (targetIndex >= 0) targetIndex else 0
    }

    fun setTabPositionBySno(sno: Long) {
        // Before the list loads, the sno cannot be matched, so it goes to saved state where
        // initMarketTypeTabPosition finds it; an unknown sno on a loaded list gives position 0.
        if (marketTypes.value.isNotEmpty()) {
            _tabPosition.value = marketTypes.value.indexOfFirst { it.sno == sno }.coerceAtLeast(0)
        } else {
            _savedSno.set(sno)
        }
    }

    fun onTabSelected(position: Int) {
        val type = marketTypes.value[position]
        _tabPosition.value = position

        screenContext.launch {
            // Reselecting the saved type skips the preference write and the analytics event, and
            // leaves firstLoad unchanged.
            if (type.sno == _savedSno.get()) return@launch
            _savedSno.set(type.sno)
            preferenceProvider.edit { putLong("LAST_VISIT_RANKING_MARKET_MARKET_TYPE", _savedSno.get() ?: -1L) }

            if (!firstLoad) {
                analytics.logEvent(
                    AnalyticsEvent.CLICK_TYPE_FILTER,
                    params = mapOf(
                        AnalyticsParam.MARKET_TYPE to type.name,
                    )
                )
            }
            firstLoad = false
        }
    }
}
