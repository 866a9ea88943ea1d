/*
 * Backs a recommendation bottom sheet that opens after goods are added to the cart or to a like
 * folder. The open type, read from saved state, picks the screen name sent with the
 * representative-path query, the coupon flow and the sheet title. Recommended carousels are
 * fetched during construction and merged into the UI state, which starts with only the title and
 * goods image. In the cart case, coupon updates come from the shared upsell coupon state and stop
 * after the first non-coupon event.
 */
package app.main

import analytics.AnalyticsParam as EventParam
import app.config2.ResourceStrings
import app.goods.carousel.GoodsCarousel
import app.repository.OptionalQueryApi
import app.repository.RecommendSheetRepository
import state.CartUpsellCouponsState
import app.cart.upsell.CartUpsellEvent
import com.meltatec.feature.ably.domain.dto.RecommendBottomSheetOpenType
import com.meltatec.feature.ably.domain.entity.aistudio.RepresentativeRedirectPath
import com.garlatec.android.util.exception.ResponseKnownException
import com.garlatec.android.R
import com.meltatec.feature.commerce.domain.entity.goods.LoggableGoodsItem
import selreno.SelreNoMapper
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.transformWhile
import kotlinx.coroutines.flow.update
import screen.ScreenViewModel
import screen.ScreenContext

class RecommendBottomSheetViewModel(
    private val resourceProvider: ResourceStrings,
    private val goodsCardMapper: SelreNoMapper,
    private val recommendGoodsRepository: RecommendSheetRepository,
    private val aiStudioRepository: OptionalQueryApi,
    cartUpsellCouponsState: CartUpsellCouponsState,
    screenContext: ScreenContext,
) : ScreenViewModel(screenContext) {
    /**
     * A missing goods number falls back to -1. That value is passed unchanged to both queries and
     * logged as a string.
     */
    val goodsSno = screenContext.savedState.get<Long>("goods_sno") ?: -1L
    val openType = screenContext.savedState.get<RecommendBottomSheetOpenType>("type") ?: RecommendBottomSheetOpenType.CART
    val sheetScreenName = when (openType) {
        RecommendBottomSheetOpenType.CART -> "GOODS_DETAIL_CART_BOTTOM_SHEET"
        RecommendBottomSheetOpenType.LIKE -> "GOODS_DETAIL_LIKE_BOTTOM_SHEET"
    }

    // 대표 deeplink
    val representativePathState = screenContext.launchState<RepresentativeRedirectPath?>(null) {
        try {
            aiStudioRepository.queryOptional(goodsSno, sheetScreenName) as RepresentativeRedirectPath?
        } catch (e: ResponseKnownException) {
            // An auth failure (401 or 403) yields no path instead of failing. Any other known
            // response error is rethrown.
            when (e.statusCode) {
                401, 403 -> null
                else -> throw e
            }
        }
    }

    // 장바구니 쿠폰
    val couponState = when (openType) {
        RecommendBottomSheetOpenType.CART -> {
            // The tracking index is captured when the sheet is built. If the shared state's index
            // differs later, each event becomes NoCoupon, which then ends the flow.
            val trackingIdx = cartUpsellCouponsState.trackingIndex
            // Collected eagerly in the screen scope and seeded with the shared state's current
            // event.
            flow {
                cartUpsellCouponsState.eventState.collect {
                    // 시트가 열린 뒤 쿠폰 상태의 기준값이 바뀌었으면 쿠폰 없음으로 처리
                    emit(if (cartUpsellCouponsState.trackingIndex != trackingIdx) CartUpsellEvent.NoCoupon(null) else it)
                }
            }.transformWhile {
                // 쿠폰이 아닌 이벤트를 내보낸 뒤에는 수집을 멈춤
                emit(it)
                // Returning false for a non-coupon event stops collection after that event is
                // emitted, so the state keeps it as its final value.
                it is CartUpsellEvent.Coupon
            }.stateIn(screenContext, SharingStarted.Eagerly, cartUpsellCouponsState.eventState.value)
        }
        // The like sheet never shows a coupon, so it holds a fixed NoCoupon state.
        RecommendBottomSheetOpenType.LIKE -> MutableStateFlow<CartUpsellEvent>(CartUpsellEvent.NoCoupon(null))
    }

    val folderSno = screenContext.savedState.get<Long>("folder_sno") ?: -1L
    private val uiState: MutableStateFlow<UiState>
    val uiStateFlow: StateFlow<UiState>
    val analyticsParams: Map<String, Any?>

    data class UiState(
        val title: String = "",
        val goodsImageUrl: String? = null,
        val goodsCarousels: List<GoodsCarousel> = emptyList(),
    )

    init {
        val folderTitle: String? = screenContext.savedState.get("title")
        val goodsImageUrl: String? = screenContext.savedState.get("image")

        val title = when (openType) {
            RecommendBottomSheetOpenType.CART -> resourceProvider.getString(R.string.success_bring_goods_to_cart_bottom_sheet)
            RecommendBottomSheetOpenType.LIKE -> {
                // For example, a folder titled "Summer Outfits" becomes "Summer..." and a title of
                // six characters or fewer stays whole. A null title uses the default folder
                // string.
                val folderName = folderTitle?.let {
                    // 폴더명이 6글자를 넘으면 6글자까지만 노출하고 끝에 ...을 붙임
                    if (it.length > 6) "${it.take(6)}..." else it
                } ?: resourceProvider.getString(R.string.default_folder)
                resourceProvider.formatString(R.string.snack_bar_folder_add_format_new, folderName)
            }
        }
        // The image URL may be null, and the carousels stay empty until the recommendations below
        // are merged in.
        uiState = MutableStateFlow(UiState(title = title, goodsImageUrl = goodsImageUrl))
        uiStateFlow = uiState.asStateFlow()

        // The goods name is read untyped from saved state and may be null.
        analyticsParams = mapOf(
            EventParam.GOODS_SNO.toPair(goodsSno.toString()),
            EventParam.GOODS_NAME.toPair(screenContext.savedState.get<Any>("goods_name")),
        )

        // Each pair becomes one carousel, with first as the title and second mapped to cards, kept
        // in order.
        recommendGoodsRepository
            .openTypeRecommends(goodsSno, openType)
            .map {
                // Only the Pair type is checked at runtime, because generic arguments are erased.
                @Suppress("UNCHECKED_CAST") it as Pair<String, List<LoggableGoodsItem<*>>>
                GoodsCarousel(
                    title = it.first,
                    itemList = goodsCardMapper.toLoggableList(it.second),
                )
            }.also { goodsCarousels ->
                uiState.update { it.copy(goodsCarousels = goodsCarousels) }
            }
    }
}
