/*
 * On a failed submission, restores the session captured at submit time as EDITING, keeping its
 * text so it can be resent. It then emits an error dialog that carries the exception.
 */
package app.lorsadex.presenter

import app.filter.sync.EditSession
import app.navigation.UiEvent
import kotlinx.coroutines.flow.update

class SubmitFailureHandler(
    private val controller: PromptAnswerController,
    private val prompt: EditSession,
) : (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
        val pageState = controller.host
        pageState.state.update { it.copy(promptAnswer = prompt.copy(state = EditSession.EditState.EDITING)) }
        pageState.screenContext.emit(UiEvent.ErrorDialogEvent(error, message = "전송에 실패했어요."))
    }
}
