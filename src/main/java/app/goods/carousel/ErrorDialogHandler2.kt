package app.goods.carousel

import app.navigation.UiEvent
import com.garlatec.android.R

/**
 * Pairs each throwable with the error_title string in an error dialog event.
 */
class ErrorDialogHandler2: (Throwable) -> Unit {
    override fun invoke(throwable: Throwable) {
        UiEvent.ErrorDialogEvent(throwable, R.string.error_title)
    }
}
