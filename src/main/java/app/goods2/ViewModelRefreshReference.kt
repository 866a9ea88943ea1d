package app.goods2

import app.coupon.state2.CouponViewModel
import kotlinx.coroutines.launch

/**
 * Function reference that launches a refresh in the [CouponViewModel] scope.
 */
internal class ViewModelRefreshReference(
    private val receiver: CouponViewModel,
) : Function0<Unit> {

    override fun invoke() {
        // Returns at once, because refresh runs in the view model's scope.
        receiver.scope.launch { receiver.refresh() }
    }
}
