/*
 * On a throwable, sends an error dialog event carrying it and a fixed message, then a ResultEvent
 * with null, in that order.
 */
package app.filter.sync

import app.navigation.ResultEvent
import app.navigation.UiEvent

class LoadErrorHandler(
    private val viewModel: RalroNoViewModel,
) : (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
        viewModel.send(
            UiEvent.ErrorDialogEvent(error, message = "스토리를 불러오지 못했어요.")
        )
        viewModel.send(ResultEvent(null))
    }
}
