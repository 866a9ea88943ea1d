/*
 * Turns any thrown error into two emissions on the given view model: an error dialog with a fixed
 * title, then a null result.
 */
package app.main

import app.navigation.ResultEvent
import app.navigation.UiEvent
import com.garlatec.android.R

class ErrorHandler(val eventSink: GoodsFeedbackViewModel) : (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
        eventSink.emit(UiEvent.ErrorDialogEvent(error, R.string.error_title))
        eventSink.emit(ResultEvent(null))
    }
}
