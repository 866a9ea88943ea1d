/*
 * Logs a non-null detail as an IllegalArgumentException through ErrorLogger, then always emits a
 * ResultEvent carrying null.
 */
package app.error

import app.navigation.ResultEvent
import logging.ErrorLogger
import screen.ScreenContext
import screen.ScreenViewModel

class ErrorViewModel(
    screenContext: ScreenContext
) : ScreenViewModel(screenContext) {

    fun showError(detail: String?) {
        detail?.let {
            ErrorLogger.e(IllegalArgumentException(it))
        }

        emit(ResultEvent(null))
    }
}
