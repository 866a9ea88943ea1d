package goodsdetail.ui

import affiliate.viewmodel.AiContentFloatingUi
import affiliate.viewmodel.FloatingUiHost
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import app.delivery.ui3.GoodsDetailBottomLayout
import app.goods.DeliveryMessageItem
import com.meltatec.feature.ably.domain.dto.goods.GoodsDetailTimeSaleBanner
import com.meltatec.feature.commerce.domain.entity.goods.GoodsBasic
import kotlinx.coroutines.launch
import io.sentry.compose.SentryModifier.sentryTag
import offerwall.keys.PromotionFloatingButtonItem

/**
 * The bottom bar of the goods detail: like, gift and purchase buttons, with the nudges, the
 * time-sale banner and the floating buttons above them. Most values are read inside the lambdas
 * passed to GoodsDetailBottomLayout, where Compose tracks them.
 */
@Composable
fun GoodsDetailTabsBinder.GoodsDetailBottomContent(
    topParentVisible: State<Boolean>,
    isLiked: Boolean,
    likeCount: Int,
    restock: Boolean,
    nudge: List<DeliveryMessageItem>,
    timeSale: GoodsDetailTimeSaleBanner?,
    isExpanded: Boolean,
    affiliateAi: AiContentFloatingUi,
    goodsDetailData: State<GoodsBasic?>,
    rankingChoice: PromotionFloatingButtonItem?,
    floatingBanner: State<FloatingUiHost.AffiliateFloatingUi>,
) {
    // Nothing is shown until the basic goods data is loaded.
    val basic = goodsDetailData.value ?: return
    // Like, nudge, purchase and floating handlers come from the view model's states; the scroll
    // buttons go through the screen model the information tab listens to.
    val detailViewModel = viewModel
    GoodsDetailBottomLayout(
        basic = { basic.goods },
        thirdPlDeliveryInfoState = detailViewModel.thirdPlDeliveryInfoState,
        visibleTopBottomButton = { topParentVisible.value },
        getPromotionFloatingButtonState = { rankingChoice },
        isLike = { isLiked },
        likesCount = { likeCount },
        // The bottom state's on-sale flag: on sale and not shipped from overseas.
        visibleGiftButton = { restock },
        getBottomNudgingList = { nudge },
        getTimeSaleBanner = { timeSale },
        affiliateFloatingUi = floatingBanner.value,
        aiContentFloatingUi = affiliateAi,
        // isExpanded is true while the app bar is away from its rest offset (AppBarExpandedListener).
        showNudging = { isExpanded },
        onDisplayNudgeBanner = NudgeBannerShownHandler(detailViewModel.bottomState),
        // The information tab scrolls back to its top on a refresh and to its end on a reload.
        onClickScrollToTop = topParentViewModel::requestRefresh,
        onClickScrollToBottom = { lifecycleScope.launch { topParentViewModel.reloadRequests.emit(Unit) } },
        onClickLike = detailViewModel.fenbeRiaState::clear,
        onClickGift = detailViewModel.bottomState::onClickGift,
        onClickOpenOption = detailViewModel.bottomState::onClickOpenOption,
        onClickAffiliateFloating = detailViewModel.goodsShareState::clickFloatingButton,
        onViewAffiliateFloating = detailViewModel.goodsShareState::showSheet,
        onDockedBarPositioned = LatestValueSetter(this),
        onClickAiContentFloating = detailViewModel.affiliateAiContentState::aiContentDraft,
        onCloseAiContentFloating = detailViewModel.affiliateAiContentState::resetState,
        modifier = Modifier.sentryTag("GoodsDetailBottomLayout"),
    )
}
