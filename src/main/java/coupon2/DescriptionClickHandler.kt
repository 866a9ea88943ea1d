/*
 * Shows the given text as a toast by emitting a ToastEffect through the view model.
 */
package coupon2

import app.main.DownloadCouponViewModel
import app.navigation.UiEvent

class DescriptionClickHandler(
    private val viewModel: DownloadCouponViewModel,
) : (String) -> Unit {
    override fun invoke(message: String) {
        viewModel.emit(UiEvent.ToastEffect(text = message))
    }
}
