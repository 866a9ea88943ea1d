/*
 * Holds the selected country tab, starting at KOREA, and whether the description tooltip should
 * show, read from a stored boolean preference. disableTooltip writes false to that preference, and
 * the change reaches tooltipVisible through the preference flow.
 */
package com.meltatec.feature.ably.viewmodel.viewmodel.marketranking

import storage.datastore.DataStorePreferences as PreferenceProvider
import com.meltatec.arch.presentation.viewmodel.BaseViewModel
import com.meltatec.arch.presentation.viewmodel.ScreenContext
import com.meltatec.feature.ably.domain.dto.market.CountryMarketType
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

class RankingMarketCountryTabViewModel(
    screenContext: ScreenContext,
    private val preferenceProvider: PreferenceProvider,
) : BaseViewModel(screenContext) {

    private val selectedCountry = MutableStateFlow(CountryMarketType.KOREA)

    val countryMarket =
        selectedCountry.asStateFlow()

    /**
     * Reads true until the preference flow first emits, and repeated equal values are dropped.
     */
    val tooltipVisible =
        preferenceProvider.getBoolean("VISIBLE_AMOOD_DESCRITIPN_TOOLTIP")
            .distinctUntilChanged()
            .stateIn(
                screenContext,
                started = SharingStarted.WhileSubscribed(),
                initialValue = true
            )

    fun disableTooltip() {
        scope.launch {
            preferenceProvider.edit { putBoolean("VISIBLE_AMOOD_DESCRITIPN_TOOLTIP", false) }
        }
    }

    /**
     * A label that matches no entry's krValue is ignored, leaving the current selection unchanged.
     */
    fun selectCountry(krValue: String) {
        CountryMarketType.entries.firstOrNull { krValue == it.krValue }?.let {
            selectedCountry.value = it
        }
    }
}
