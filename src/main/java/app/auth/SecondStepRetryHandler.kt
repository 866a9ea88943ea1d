/*
 * On a failed second-step call, logs the CTA click as unsuccessful, then emits an error dialog for
 * the throwable, with AuthRequestRetryHandler handling its result.
 */
package app.auth

import app.navigation.UiEvent
import com.garlatec.android.R

/**
 * 본인 확인-2 API 호출 실패 시 유저 Error Dialog 출력
 */
class SecondStepRetryHandler(
    private val viewModel: SecondStepViewModel
): (Throwable) -> Unit {

    override fun invoke(error: Throwable) {
        viewModel.logCtaClick(false)
        viewModel.screenContext.emit(
            UiEvent.ErrorDialogEvent(
                throwable = error,
                titleRes = R.string.error_title,
                onResult = AuthRequestRetryHandler(viewModel)
            )
        )
    }
}
