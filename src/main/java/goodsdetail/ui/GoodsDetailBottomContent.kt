package goodsdetail.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import app.delivery.ui3.GoodsDetailBottomLayout
import com.meltatec.feature.ably.domain.dto.goods.GoodsDetailTimeSaleBanner
import com.meltatec.feature.commerce.domain.entity.goods.GoodsBasic
import goodsstate.AiContentLambda
import goodsstate.BottomState
import goodsstate.GoodsDetailReviewState
import goodstab.GoodsDetailTab
import modifiers.componentDescription
import offerwall.keys.PromotionFloatingButtonItem

/**
 * Holds State objects rather than values so that most reads happen inside the lambdas passed to
 * GoodsDetailBottomLayout, where Compose tracks them.
 */
class GoodsDetailBottomContent(
    private val viewModel: GoodsDetailTabsBinder,
    private val isBottomVisible: State<Boolean>,
    private val isFloatingVisible: State<Boolean>,
    private val tabIndex: State<Int>,
    private val isExpanded: State<Boolean>,
    private val tabs: State<List<GoodsDetailTab>>,
    private val timeSaleBanner: State<GoodsDetailTimeSaleBanner?>,
    private val isNudgeVisible: State<Boolean>,
    private val aiContentState: AiContentLambda,
    private val goodsBasic: State<GoodsBasic?>,
    private val optionState: State<PromotionFloatingButtonItem?>,
    private val reviewInfo: State<GoodsDetailReviewState.GoodsDetailReviewInfo>,
    private val bottomState: State<BottomState>,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // Nothing is shown until the basic goods data is loaded.
        val basic = goodsBasic.value ?: return
        // Like, nudge and share handlers come from this inner view model, while gift and cart
        // handlers come from the binder itself.
        val detailViewModel = viewModel.viewModel
        GoodsDetailBottomLayout(
            goodsDetail = { basic.goods },
            bottomActions = detailViewModel.bottomActions,
            isBottomVisible = { isBottomVisible.value },
            optionState = { optionState.value },
            isFloatingVisible = { isFloatingVisible.value },
            tabIndex = { tabIndex.value },
            isExpanded = { isExpanded.value },
            tabs = { tabs.value },
            timeSaleBanner = { timeSaleBanner.value },
            reviewInfo = reviewInfo.value,
            bottomState = bottomState.value,
            isNudgeVisible = { isNudgeVisible.value },
            onDisplayNudgeBanner = detailViewModel.nudgeState::onDisplayNudgeBanner,
            onClickGift = viewModel.purchaseActions::onClickGift,
            onClickOpenCartDialog = viewModel.purchaseActions::onClickOpenCartDialog,
            onClickLike = detailViewModel.fenbeRiaState::onClickLike,
            onClickNudgeToGift = detailViewModel.nudgeState::onClickGift,
            onClickNudgeToOption = detailViewModel.nudgeState::onClickOpenOption,
            onClickAffiliateFloating = detailViewModel.goodsShareState::onClickAffiliateFloating,
            onViewAffiliateFloating = detailViewModel.goodsShareState::onViewAffiliateFloating,
            onBottomHeightChanged = { viewModel.onBottomHeightChanged(it) },
            onClickAiContentFloating = aiContentState::onClickAiContentFloating,
            onCloseAiContentFloating = aiContentState::onCloseAiContentFloating,
            modifier = Modifier.componentDescription("GoodsDetailBottomLayout"),
        )
    }
}
