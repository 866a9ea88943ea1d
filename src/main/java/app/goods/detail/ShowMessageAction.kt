/*
 * Shows the given message as a toast by dispatching a toast route through a view model that must
 * be non-null.
 */
package app.goods.detail

import app.navigation.DialogRoute
import goodsdetail.GoodsDetailViewModel

class ShowMessageAction(
    val viewModel: GoodsDetailViewModel
) : Function1<String, Unit> {
    override fun invoke(message: String) {
        viewModel.dispatchAim(
            DialogRoute.ToastEvent(message)
        )
    }
}
