/*
 * Two failure callbacks turn a Throwable into an error dialog event. ErrorMessageHandler uses the
 * options-failure message on an OptionViewModel, and feedbackErrorHandler uses the error title on
 * a GoodsFeedbackViewModel.
 */
package app.ui.option

import com.garlatec.android.R
import app.main.GoodsFeedbackViewModel
import app.navigation.UiEvent

/**
 * 실패 메시지와 함께 Error Dialog 표시
 */
class ErrorMessageHandler(
    private val viewModel: OptionViewModel
) : (Throwable) -> Unit {
    override fun invoke(throwable: Throwable) {
        viewModel.emit(
            UiEvent.ErrorDialogEvent(
                throwable,
                R.string.fail_to_get_options
            )
        )
    }
}

/**
 * 오류 제목과 함께 Error Dialog 표시
 */
internal fun feedbackErrorHandler(viewModel: GoodsFeedbackViewModel): (Throwable) -> Unit = {
    viewModel.emit(UiEvent.ErrorDialogEvent(it, R.string.error_title))
}
