/*
 * Builds a share sheet in Compose with two cards: one that shares with a referral reward and one
 * that shares without it. Which card is expanded lives in a remembered boolean. Clicking a card
 * sets that boolean, and the referral banner above the cards animates in or out with it. The title
 * and a bottom announcement depend on the view model's isAfterScreenCapture flag. A view event
 * carrying that same flag is logged each time the view is created. Every view model access goes
 * through getViewModel, which reads the lazy.
 */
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
import app.effect3.NoOpStateCallback
import app.main.BannerViewModel

class ShareGoodsFragment : BaseHiltActivityFragment() {
  /**
   * Created on first use through bindViewModel; read it only via getViewModel so every call sees
   * the same instance.
   */
  val viewModelLazy: Lazy<BannerViewModel> =
    bindViewModel(viewModels<BannerViewModel>(), NoOpStateCallback())

  @Composable
  override fun RenderContent() {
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
      // The reward card starts expanded only when goodsCount is positive; with 0 goods the
      // no-reward card starts expanded. Because of remember, a later change to goodsCount does not
      // reset the user's choice.
      mutableStateOf(getViewModel().goodsCount > 0)
    }
    // Collected as state so the AI content slot inside the reward card recomposes whenever the
    // flag changes.
    val aiBannerActive = getViewModel().aiContentActive.collectAsState()
    // The banner is visible only while the reward card is selected, so choosing the other card
    // hides it with an animation.
    AnimatedVisibility(visible = rewardSelected.value) {
      val reward = getViewModel().affiliateReferralReward
      // With no reward object the visibility block stays empty, though the animation still runs.
      if (reward != null) {
        AffiliateReferralRewardBanner(
          item = reward,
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
      horizontalAlignment = Alignment.Start
    ) {
      val k = getViewModel().goodsCount
      val value = rewardSelected.value
      // The reward card passes true as the second argument of onClickShareType, so its channel
      // clicks are reported as reward shares.
      ShareDropDown(
        index = k,
        enabled = true,
        selected = value,
        onClick = { rewardSelected.value = true },
        onEvent = { type -> getViewModel().onClickShareType(type, true) },
        contentTestTag = "리워드공유카드",
        prefix = ComposableCache.rewardShareSubtitle
      ) {
        // The AI content banner sits inside the reward card's content, so it appears only as part
        // of that card.
        AiContentShareBannerSlot(
          visible = aiBannerActive.value,
          onClick = getViewModel()::onClickAiContentBanner
        )
      }
      val k1 = getViewModel().goodsCount
      val value2 = !rewardSelected.value
      // Its selected value is the negation of the reward card's, so exactly one card is selected
      // at any time; its clicks pass false.
      ShareDropDown(
        index = k1,
        enabled = false,
        selected = value2,
        onClick = { rewardSelected.value = false },
        onEvent = { type -> getViewModel().onClickShareType(type, false) },
        contentTestTag = "리워드미선택카드"
      )
      if (getViewModel().isAfterScreenCapture) {
        // Shown only in the after-capture case, centred under the cards.
        ScreenCaptureOffAnnounce(
          modifier = Modifier.align(Alignment.CenterHorizontally)
        )
      }
    }
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    val viewModel = getViewModel()
    // Runs after super so the view exists. It merges the screen's logging params with the
    // after-capture flag into one event per view creation.
    viewModel.screenContext.retainedState.trackEventObjectWithDefaults(
      event = AnalyticsEvent.VIEW_SHARE_GOODS_MODAL,
      params = viewModel.loggingParams + mapOf(
        AnalyticsParam.AFTER_SCREEN_CAPTURE.toPair(
          viewModel.isAfterScreenCapture
        )
      )
    )
  }

  /**
   * The first call creates the view model; later calls return the same one.
   */
  fun getViewModel(): BannerViewModel {
    return viewModelLazy.value
  }
}
