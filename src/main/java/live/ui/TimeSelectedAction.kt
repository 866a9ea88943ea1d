/*
 * Adds the goods with the given sno by launching AddGoodsLambda in the view model's screenContext,
 * so invoke returns without waiting for it.
 */
package live.ui

import app.livebroadcast.CalvaNoCouponViewModel
import kotlinx.coroutines.launch

class TimeSelectedAction(
    private val viewModel: CalvaNoCouponViewModel,
) : (Long) -> Unit {
    override fun invoke(goodsSno: Long) {
        viewModel.screenContext.launch { app.livebroadcast.AddGoodsLambda(viewModel, goodsSno)() }
    }
}
