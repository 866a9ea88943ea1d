/*
 * Shows an error dialog when an update fails; unlike the load handler, it emits no result.
 */
package story.editor

import app.navigation.UiEvent

class UpdateStoryErrorHandler(val viewModel: StoryEditViewModel): (Throwable) -> Unit {

    override fun invoke(e: Throwable) {
        viewModel.emit(UiEvent.ErrorDialogEvent(e, message = "스토리 수정에 실패했어요. 잠시 후 다시 시도해주세요."))
    }
}
