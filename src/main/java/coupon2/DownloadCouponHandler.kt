/*
 * Handles a download click for a single coupon. It checks, in order, that the coupon is neither
 * expired nor sold out, that isSchedule is false for the current time, that the user is logged in,
 * and that the user has a mobile number. A failed check ends in a toast, the login prompt or a
 * navigation request to mobile verification. Only when every check passes is CouponDownloadLambda
 * launched in the screen context, with CouponErrorHandler receiving errors for that item.
 */
package coupon2

import app.main.DownloadCouponViewModel
import app.main.DownloadCouponViewModel.ListItem
import app.navigation.UiEvent
import app.navigation.NavigationRequest
import app.coroutine.launchWithHandler
import app.main.CouponDownloadLambda
import app.main.CouponErrorHandler
import auth.AuthContext
import com.garlatec.android.R

class DownloadCouponHandler(
    private val viewModel: DownloadCouponViewModel,
) : (ListItem.DownloadableItem) -> Unit {
    override fun invoke(item: ListItem.DownloadableItem) {
        val userRepository = viewModel.userRepository
        val coupon = item.coupon
        // Both time checks read nowFlow's current value, so they use the time at the moment of the
        // click.
        if (!coupon.isExpired(viewModel.nowFlow.value) && !coupon.isSoldOut) {
            if (coupon.isSchedule(viewModel.nowFlow.value)) {
                val date = coupon.issueStartedAt
                // If a scheduled coupon has no issueStartedAt, the click shows nothing and stops.
                if (date != null) {
                    viewModel.emit(
                        UiEvent.ToastEffect(
                            text = viewModel.resourceProvider
                                .formatString(
                                    R.string.fail_to_get_coupon_schedule_format,
                                    date,
                                )
                        )
                    )
                }
            } else if (!userRepository.isLoggedIn()) {
                viewModel.showLoginRequired()
            } else {
                val user = userRepository.getCurrentUser()
                val mobile = if (user != null) user.mobile else null
                if (mobile == null || mobile.length == 0) {
                    viewModel.emit(
                        NavigationRequest(
                            action = "com.meltatec.intent.action.REGISTER_MOBILE_VERIFICATION",
                            extras = mapOf<String, Any?>("auth_context" to AuthContext.REGISTER_MOBILE),
                        )
                    )
                } else {
                    viewModel.screenContext.launchWithHandler(
                        block = { CouponDownloadLambda(viewModel, coupon, item)(this) },
                        onError = CouponErrorHandler(viewModel, item),
                    )
                }
            }
        } else {
            // Expired coupons and sold-out coupons both get the same limited-coupon toast.
            viewModel.emit(UiEvent.ToastEffect(messageRes = R.string.fail_to_get_coupon_limited))
        }
    }
}
