/*
 * Handles a story-load failure by showing an error dialog, then emitting a null result.
 */
package story.editor

import app.navigation.ResultEvent
import app.navigation.UiEvent

class LoadStoryErrorHandler(
    val viewModel: StoryEditViewModel,
) : (Throwable) -> Unit {
    override fun invoke(e: Throwable) {
        viewModel.emit(UiEvent.ErrorDialogEvent(e, message = "스토리를 불러오지 못했어요."))
        viewModel.emit(ResultEvent(null))
    }

}
