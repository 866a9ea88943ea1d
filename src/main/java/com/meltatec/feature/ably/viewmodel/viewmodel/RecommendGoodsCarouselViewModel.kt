/*
 * Drives a bottom sheet of recommended goods carousels, opened from either the cart or a like
 * folder. Navigation arguments come from SavedStateHandle: the header title and image go into the
 * initial UiState. Then init loads the carousels, maps their goods to cards and logs one display
 * event per carousel before publishing them. The open type, CART by default, picks the header
 * text, the modal-view event and where the main button leads.
 */
package com.meltatec.feature.ably.viewmodel.viewmodel

import androidx.lifecycle.SavedStateHandle
import com.meltatec.arch.analytics.ModalSource
import com.meltatec.arch.environment.ResourceProvider
import com.meltatec.arch.presentation.effect.global.GlobalEffect
import com.meltatec.arch.presentation.viewmodel.BaseViewModel
import com.meltatec.arch.presentation.viewmodel.ScreenContext
import com.meltatec.feature.ably.domain.dto.RecommendBottomSheetOpenType
import com.meltatec.feature.ably.domain.extension.truncate
import com.meltatec.feature.ably.domain.repository.RecommendBottomSheetRepository
import com.meltatec.feature.ably.viewmodel.MessageIds
import analytics.AnalyticsEvent
import analytics.AnalyticsParam
import com.meltatec.feature.ably.viewmodel.render.GoodsCardMapper
import com.meltatec.feature.ably.viewmodel.state.goods.GoodsCarousel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update

class RecommendGoodsCarouselViewModel(
    private val savedStateHandle: SavedStateHandle,
    private val resourceProvider: ResourceProvider,
    private val goodsCardMapper: GoodsCardMapper,
    private val recommendGoodsRepository: RecommendBottomSheetRepository,
    screenContext: ScreenContext,
) : BaseViewModel(screenContext) {

    /**
     * Read once at construction. A missing argument becomes -1, which then shows up as "-1" in
     * every analytics event.
     */
    private val goodsSno: Long = savedStateHandle.get<Long>("goods_sno") ?: -1L

    /**
     * title, folderSno and openType are getters, so each access reads the handle again instead of
     * caching the value.
     */
    private val title: String?
        get() = savedStateHandle.get<String>("title")

    private val folderSno: Long
        get() = savedStateHandle.get<Long>("folder_sno") ?: -1L

    private val openType: RecommendBottomSheetOpenType
        get() = savedStateHandle.get<RecommendBottomSheetOpenType>("type") ?: RecommendBottomSheetOpenType.CART

    private val _state: MutableStateFlow<UiState> = run {
        val image = savedStateHandle.get<String>("image")
        val headerTitle = when (openType) {
            RecommendBottomSheetOpenType.CART -> resourceProvider.getString(MessageIds.recommendCartTitle)
            RecommendBottomSheetOpenType.LIKE -> {
                // With no title the default folder name resource is used. Otherwise the title goes
                // through truncate(6) before it is formatted into the like header.
                val folderName = title?.truncate(6) ?: resourceProvider.getString(MessageIds.defaultFolderName)
                resourceProvider.getString(MessageIds.recommendLikeTitle, folderName)
            }
        }
        MutableStateFlow(UiState(headerTitle, image))
    }
    val state: StateFlow<UiState> = _state.asStateFlow()

    /**
     * Shared by the modal-view and carousel-display events. The goods name is null when that
     * argument is absent.
     */
    private val analyticsParams = mapOf(
        AnalyticsParam.GOODS_SNO to goodsSno.toString(),
        AnalyticsParam.GOODS_NAME to savedStateHandle.get<String>("goods_name"),
    )

    init {
        // Runs as a plain call during construction, so the carousels are loaded before the view
        // model is returned. Each title and goods pair becomes a GoodsCarousel of mapped cards.
        val carousels = recommendGoodsRepository.loadCarousels(goodsSno, openType)
        updateCarousels(carousels.map { (title, goods) -> GoodsCarousel(title, goodsCardMapper.mapCarousel(goods)) })
    }

    private fun updateCarousels(goodsCarousels: List<GoodsCarousel>) {
        goodsCarousels.forEach { carousel ->
            val firstGoods = carousel.goods.firstOrNull()?.logging
            // LIST_ID comes from the first card's logging data. An empty carousel or a missing key
            // sends a null list id.
            val listId = firstGoods?.analytics?.get("LIST_ID")?.toString()

            analytics.track(
                AnalyticsEvent.DISPLAY_CAROUSEL,
                analyticsParams + mapOf(AnalyticsParam.LIST_ID to listId),
            )
        }

        // The state is updated only after all display events are sent, and it replaces any earlier
        // carousel list.
        _state.update { it.copy(goodsCarousels = goodsCarousels) }
    }

    private fun openCart() {
        val source = ModalSource.RECOMMENDED_MODAL
        analytics.track(
            AnalyticsEvent.CLICK_CART,
            mapOf(
                AnalyticsParam.LANDING_FROM to source.value,
            ),
        )
        // The same landing source goes into both the click event and the cart intent extras.
        sendAction(
            GlobalEffect(
                targetUri = "com.meltatec.intent.action.CART",
                extras = mapOf(
                    "LANDING_FROM" to source.value,
                ),
            ),
        )
    }

    private fun openFolder() {
        analytics.track(
            AnalyticsEvent.CLICK_FOLDER,
            mapOf(
                AnalyticsParam.FOLDER_SNO to folderSno.toString(),
                AnalyticsParam.LANDING_FROM to "LIKEMODAL",
            ),
        )
        // folderSno is -1 here when the argument was missing.
        sendAction(
            GlobalEffect(
                targetUri = "com.meltatec.intent.action.FOLDER_DETAIL_LEGACY",
                extras = mapOf(
                    "folder_sno" to folderSno,
                ),
            ),
        )
    }

    fun onButtonClick() {
        when (openType) {
            RecommendBottomSheetOpenType.CART -> openCart()
            RecommendBottomSheetOpenType.LIKE -> openFolder()
        }
    }
    fun trackModalView() {
        val eventName = when (openType) {
            RecommendBottomSheetOpenType.CART -> AnalyticsEvent.VIEW_CART_RECOMMENDED_GOODS_MODAL
            RecommendBottomSheetOpenType.LIKE -> AnalyticsEvent.VIEW_LIKE_RECOMMENDED_GOODS_MODAL
        }
        analytics.track(eventName, analyticsParams)
    }

    data class UiState(
        val title: String = "",
        val goodsImageUrl: String? = null,
        val goodsCarousels: List<GoodsCarousel> = emptyList(),
    )

    companion object
}
