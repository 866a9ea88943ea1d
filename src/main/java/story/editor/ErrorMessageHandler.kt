/*
 * Turns any failure into a toast showing the message given at construction; the throwable itself
 * is ignored.
 */
package story.editor

import app.navigation.DialogRoute

class ErrorMessageHandler(private val viewModel: StoryUploadViewModel, private val message: String) : (Throwable) -> Unit {
    override fun invoke(it: Throwable) {
        viewModel.emit(DialogRoute.ToastEvent(message))
    }
}
