/*
 * Forwards a failure to the media view model as an error dialog event that carries the throwable
 * and a fixed message.
 */
package story.editor

import app.navigation.UiEvent

class MediaLoadErrorHandler(private val viewModel: StoryMediaViewModel) : (Throwable) -> Unit {
    override fun invoke(cause: Throwable) {
        viewModel.emit(
            UiEvent.ErrorDialogEvent(
                throwable = cause,
                message = "미디어를 불러오지 못했어요.",
            )
        )
    }
}
