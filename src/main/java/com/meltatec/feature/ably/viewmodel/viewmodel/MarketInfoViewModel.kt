package com.meltatec.feature.ably.viewmodel.viewmodel

import analytics.Analytics
import com.meltatec.arch.presentation.effect.global.GlobalEffect
import com.meltatec.arch.presentation.viewmodel.BaseViewModel
import com.meltatec.arch.presentation.viewmodel.ScreenContext
import com.meltatec.feature.ably.data.api.MarketAPI
import com.meltatec.feature.ably.domain.dto.Holder
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import com.meltatec.arch.presentation.viewmodel.util.launch

/**
 * The shop information screen (MARKET_INFO, extra "market_sno"): the market's models, then the
 * section title and its information entries, then the market's link (a String), which the screen
 * draws as its go-to button.
 */
class MarketInfoViewModel(
    private val marketAPI: MarketAPI,
    screenContext: ScreenContext,
) : BaseViewModel(screenContext) {

    private val marketSno: Long = screenContext.savedStateHandle.get<Long>("market_sno") ?: -1L

    private val items = MutableStateFlow<List<Any>>(emptyList())

    init {
        screenContext.launch {
            val detail = marketAPI.getMarketMain(marketSno).market
            items.value = buildList {
                detail.models?.let { addAll(it) }
                add(Holder.Title())
                detail.information?.let { addAll(it) }
                detail.deeplink?.let { add(it) }
            }
        }
    }

    fun marketInfoItems(): StateFlow<List<Any>> = items.asStateFlow()

    fun screenTracker(): Analytics = analytics

    fun sendGlobalEffect(effect: GlobalEffect) = sendAction(effect)
}
