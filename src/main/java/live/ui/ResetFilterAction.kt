/*
 * Emits a ResultEvent carrying an empty map through the coupon view model.
 */
package live.ui

import app.livebroadcast.CalvaNoCouponViewModel
import app.navigation.ResultEvent

class ResetFilterAction(
    private val viewModel: CalvaNoCouponViewModel,
) : () -> Unit {
    override fun invoke() {
        viewModel.emit(ResultEvent(emptyMap()))
    }
}
