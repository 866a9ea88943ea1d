/*
 * Removes the goods with the given sno through the coupon view model.
 */
package live.ui

import app.livebroadcast.CalvaNoCouponViewModel

class DurationChangedAction(
    private val viewModel: CalvaNoCouponViewModel,
) : (Long) -> Unit {
    override fun invoke(goodsSno: Long) {
        viewModel.removeGoods(goodsSno)
    }
}
