/*
 * Reports an error by emitting a dialog event on the screen, with the error_title string as its
 * title.
 */
package app.goods.carousel

import app.navigation.UiEvent
import com.garlatec.android.R
import screen.ScreenContext

class ErrorDialogHandler2(private val screenContext: ScreenContext): (Throwable) -> Unit {
    override fun invoke(throwable: Throwable) {
        screenContext.emit(UiEvent.ErrorDialogEvent(throwable, R.string.error_title))
    }
}
