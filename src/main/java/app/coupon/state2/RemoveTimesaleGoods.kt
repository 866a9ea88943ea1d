/*
 * Calls the detail request for a goods number. If it succeeds, the selected number is removed from
 * the view model's notification IDs. A ResponseException instead shows an error toast. Other
 * exceptions propagate.
 */
package app.coupon.state2

import app.navigation.DialogRoute
import com.garlatec.android.util.exception.ResponseException
import com.garlatec.android.R
import kotlinx.coroutines.flow.update

class RemoveTimesaleGoods (
    private val viewModel: CouponViewModel,
    private val goodsSno: Long,
    private val selectedSno: Long,
) {
    suspend operator fun invoke() {
        try {
            viewModel.fenbeRiaApi.requestDetail(goodsSno)
            // update applies the removal atomically to the current set.
            viewModel.notificationIds.update {
                it.minus(selectedSno)
            }
        } catch (error: ResponseException) {
            viewModel.screenContext.navigate(
                DialogRoute.ToastEvent(messageRes = R.string.error_title)
            )
        }
    }
}
