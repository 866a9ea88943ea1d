package goodsdetail

import app.navigation.UiEvent
import com.garlatec.android.R

// Shows the generic error dialog for a failure.
internal class ErrorTitleHandler(
    private val viewModel: GoodsDetailViewModel
) : (Throwable) -> Unit {
    /**
     * Only shows the dialog; unlike GoodsFetchFailureHandler, the screen stays open.
     */
    override fun invoke(throwable: Throwable) {
        viewModel.sendEvent(
            UiEvent.ErrorDialogEvent(throwable, R.string.error_title)
        )
    }
}
