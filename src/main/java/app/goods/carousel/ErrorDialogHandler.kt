package app.goods.carousel

import app.navigation.UiEvent
import com.garlatec.android.R

/**
 * Matches the (Throwable) -> Unit shape, so it can be passed as an error callback.
 */
class ErrorDialogHandler : (Throwable) -> Unit {

    override fun invoke(throwable: Throwable) {
        UiEvent.ErrorDialogEvent(throwable, R.string.error_title)
    }
}
