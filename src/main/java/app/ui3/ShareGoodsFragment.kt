package app.ui3

import android.os.Bundle
import android.view.View
import analytics.AnalyticsEvent
import analytics.AnalyticsParam
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import androidx.fragment.app.viewModels
import com.meltatec.util.entity.logging.plus
import androidx.compose.runtime.collectAsState
import app.ui2.AppBarState
import app.ui2.HeaderComposables
import app.promotion.banner.AffiliateReferralRewardBanner
import viewmodelconfig.ViewModelOptions
import app.main.BannerViewModel

class ShareGoodsFragment : BaseHiltActivityFragment() {
  /**
   * The view model is created on the first read of value, not at construction.
   */
  val viewModelLazy: Lazy<BannerViewModel> =
    attachViewModel(viewModels<BannerViewModel>(), ViewModelOptions())

  @Composable
  override fun renderContent() {
    HeaderComposables.ContentBlock(
      modifier = Modifier.testTag("공유하기시트"),
      appBarState = AppBarState.CenterTitle(
        when (getViewModel().isAfterScreenCapture) {
          true -> "캡처한 상품을 공유해 보세요"
          false -> "공유하기"
        },
        null
      ),
      content = { renderDefaultContent() }
    )
  }

  @Composable
  fun renderDefaultContent() {
    // true: the reward card is expanded, false: the card without reward is expanded
    val rewardSelected = remember {
      // Evaluated once per composition entry. A later change in goodsCount does not reset which
      // card is expanded.
      mutableStateOf(getViewModel().goodsCount > 0)
    }
    val aiBannerActive = getViewModel().aiContentActive.collectAsState()
    // The banner also needs a non-null reward, so a selected reward card may show no banner.
    AnimatedVisibility(visible = rewardSelected.value) {
      val reward = getViewModel().affiliateReferralReward
      if (reward != null) {
        AffiliateReferralRewardBanner(
          referralReward = reward,
          onClick = getViewModel()::onClickReferralBanner,
          modifier = Modifier.padding(bottom = 16.dp)
        )
      }
    }

    Column(
      modifier = Modifier
        .padding(horizontal = 16.dp)
        .padding(bottom = 16.dp),
      verticalArrangement = Arrangement.spacedBy(12.dp),
      horizontalAlignment = Alignment.m
    ) {
      val k = getViewModel().goodsCount
      // The two cards take opposite values of one state, so exactly one is expanded at a time.
      val value = rewardSelected.value
      ShareComponents.ShareCard(
        goodsCount = k,
        isCapture = true,
        expanded = value,
        onClickExpand = { rewardSelected.value = true },
        onChipClick = { type -> getViewModel().onClickShareType(type, true) },
        title = "리워드공유카드",
        contentInsideSection = ComposableCache.rewardCardContent
      ) {
        ShareComponents.AiContentBanner(
          isAiActive = aiBannerActive.value,
          onClickAiBanner = getViewModel()::onClickAiContentBanner
        )
      }
      val k1 = getViewModel().goodsCount
      val value2 = !rewardSelected.value
      ShareComponents.ShareCard(
        goodsCount = k1,
        isCapture = false,
        expanded = value2,
        onClickExpand = { rewardSelected.value = false },
        onChipClick = { type -> getViewModel().onClickShareType(type, false) },
        title = "리워드미선택카드"
      )
      // The capture notice shows only after a screen capture, below both cards.
      if (getViewModel().isAfterScreenCapture) {
        ShareComponents.CaptureNotice(
          modifier = Modifier.align(Alignment.n)
        )
      }
    }
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    val viewModel = getViewModel()
    // Logged on each view creation, so recreating the view logs the modal view again.
    viewModel.screenContext.retainedState.trackEventObjectWithDefaults(
      event = AnalyticsEvent.VIEW_SHARE_GOODS_MODAL,
      extras = viewModel.loggingParams + mapOf(
        AnalyticsParam.AFTER_SCREEN_CAPTURE.toPair(
          viewModel.isAfterScreenCapture
        )
      )
    )
  }

  fun getViewModel(): BannerViewModel {
    return viewModelLazy.value
  }
}
