/*
 * Handles a failed category load by logging the throwable, then emitting an error dialog event
 * with it and a category-failure message.
 */
package app.config.constants

import app.navigation.UiEvent
import com.garlatec.android.R
import logging.ErrorLogger

class CategoryErrorHandler(
    private val viewModel: OverviewViewModel,
) : (Throwable) -> Unit {
    override fun invoke(p1: Throwable) {
        ErrorLogger.e(p1)
        viewModel.emit(
            UiEvent.ErrorDialogEvent(
                p1,
                R.string.fail_to_get_category
            )
        )
    }
}
