/*
 * Function object that turns any thrown error into an error dialog event on the screen, always
 * with the same title resource.
 */
package app.goods.carousel

import app.navigation.UiEvent
import com.garlatec.android.R
import screen.ScreenContext

class ErrorDialogHandler(private val screenContext: ScreenContext) : (Throwable) -> Unit {

    override fun invoke(throwable: Throwable) {
        screenContext.emit(UiEvent.ErrorDialogEvent(throwable, R.string.error_title))
    }
}
