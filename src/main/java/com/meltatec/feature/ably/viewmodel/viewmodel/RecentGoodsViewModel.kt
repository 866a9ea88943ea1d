package com.meltatec.feature.ably.viewmodel.viewmodel

import analytics.AnalyticsEvent
import analytics.AnalyticsParam
import app.config2.RequestSettings
import app.goods.carousel.GoodsItemPresenter2
import app.navigation.NavigationRequest
import app.tracing.ManagedSpan
import app.tracing.SpanProvider
import com.garlatec.android.R
import com.meltatec.arch.analytics.track
import com.meltatec.arch.presentation.effect.global.ToastEffect
import com.meltatec.arch.presentation.viewmodel.BaseViewModel
import com.meltatec.arch.presentation.viewmodel.ScreenContext
import com.meltatec.feature.ably.data.impl.GoodsRepository
import config.ConfigKey
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import selreno.SelreNoMapper

/**
 * The recently viewed goods (RecentGoodsActivity): the goods the member's goods detail visits
 * recorded at the server (members/me/recently_viewed_goods), newest first, as goods cards; a card
 * opens its goods detail.
 */
class RecentGoodsViewModel(
    private val goodsRepository: GoodsRepository,
    private val goodsCardMapper: SelreNoMapper,
    private val configProvider: RequestSettings,
    performanceProvider: SpanProvider,
    screenContext: ScreenContext,
) : BaseViewModel(screenContext) {

    /** The list's title from the server; null until loaded (the screen then shows its own). */
    private val _title = MutableStateFlow<String?>(null)
    val title: StateFlow<String?> = _title.asStateFlow()

    private val _recentGoods = MutableStateFlow<List<GoodsItemPresenter2>>(emptyList())
    val recentGoods: StateFlow<List<GoodsItemPresenter2>> = _recentGoods.asStateFlow()

    /**
     * The screen's loading trace (its name is the list's key), ended when the screen first draws
     * (app.ui.draw.trackComposition).
     */
    val scrollState: ManagedSpan = performanceProvider.startSpan("RECENTLY_VIEWED_GOODS")

    private var loading: Job? = null

    init {
        load()
    }

    /** Loads the list anew; a load still running gives way to it. */
    private fun load() {
        loading?.cancel()
        loading = screenContext.launch {
            try {
                val goodsList = goodsRepository.convertGoodsList(goodsRepository.goodsApi.getRecentlyViewedGoods(null, null))
                _title.value = goodsList.title
                _recentGoods.value = goodsCardMapper.mapStandardGoods(goodsList.goods)
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                // The list shown so far stays; the failure is told.
                sendAction(ToastEffect.Error(null, R.string.fail_to_get_goods))
            }
        }
    }

    /** A pull on the list: logged, then the list is loaded again. */
    fun swipeRefresh() {
        analytics.track(
            AnalyticsEvent.REFRESH_SCREEN,
            mapOf(AnalyticsParam.ACTION.name to "PULL"),
        )
        load()
    }

    /**
     * The AI fitting room button: logged with this screen as the entry point, then the configured
     * fitting room opens; with none configured the click only logs.
     */
    fun onClickAI() {
        analytics.track(
            AnalyticsEvent.CLICK_AI_FITTING,
            mapOf(AnalyticsParam.ENTRY_POINT.name to "RECENTLY_VIEWED_GOODS"),
        )
        val deeplink = configProvider.getDomain(ConfigKey.AI_FITTING_ROOMS_ZZIM)
        if (deeplink.isNotEmpty()) {
            sendAction(NavigationRequest.DeeplinkFactory.create(deeplink))
        }
    }
}
