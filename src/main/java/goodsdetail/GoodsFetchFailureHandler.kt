package goodsdetail

import app.navigation.ResultEvent
import app.navigation.UiEvent
import com.garlatec.android.R

// Shows the "failed to get goods" error dialog and closes the screen with an empty result.
internal class GoodsFetchFailureHandler(
    private val viewModel: GoodsDetailViewModel
) : (Throwable) -> Unit {
    override fun invoke(throwable: Throwable) {
        viewModel.sendEvent(
            UiEvent.ErrorDialogEvent(throwable, R.string.fail_to_get_goods)
        )
        // Sent after the dialog event, so the error is reported before the screen closes with no
        // result.
        viewModel.sendEvent(ResultEvent(null))
    }
}
