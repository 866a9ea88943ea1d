/*
 * A no-argument click action that opens the coupon sheet for the activity's current campaign. It
 * hands the campaign to the coupon view model, logs the click, resets the sheet's selection state
 * and then loads coupons.
 */
package live.ui

import analytics.AnalyticsEvent
import app.livebroadcast.CampaignState
import app.livebroadcast.CalvaNoCouponState
import com.meltatec.feature.ralnenia_live_broadcast.presentation.ui.CalvaNoBroadcastActivity
import kotlinx.coroutines.flow.update

internal class CouponAddAction(
  private val activity: CalvaNoBroadcastActivity
) : Function0<Unit> {
  override fun invoke() {
    // Nothing happens unless the campaign flow currently holds a ReadyState, so no event is
    // tracked and the sheet stays closed.
    val campaign =
      (activity.viewModel.campaignStateFlow.value as? CampaignState.ReadyState)?.campaign ?: return
    val couponViewModel = activity.couponViewModel.value
    couponViewModel.campaign = campaign
    couponViewModel.screenContext.tracker.trackEventObjectWithDefaults(
      AnalyticsEvent.CLICK_ADD_COUPON_POPUP_ICON
    )
    // Open the coupon sheet with a cleared selection
    couponViewModel.uiState.update { state: CalvaNoCouponState ->
      state.copy(
        isSheetVisible = true,
        selectedSnos = emptySet(),
        initialSelectedSnos = emptySet(),
        hasDeletedRegisteredCoupons = false
      )
    }
    couponViewModel.loadCoupons()
  }
}
