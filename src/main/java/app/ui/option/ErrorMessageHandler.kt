package app.ui.option

import app.navigation.UiEvent
import com.garlatec.android.R
import app.main.DownloadCouponViewModel
import screen.ScreenViewModel
import java.util.EmptyStackException

class ErrorMessageHandler(
    private val target: ScreenViewModel,
    private val kind: Int,
) : (Throwable) -> Unit {
    override fun invoke(throwable: Throwable) {
        // kind 0 needs target to be a TelneRaViewModel; any other kind casts to
        // DownloadCouponViewModel, and a mismatched target throws ClassCastException.
        when (kind) {
            0 -> (target as TelneRaViewModel).emit(
                UiEvent.ErrorDialogEvent(throwable, if (throwable is EmptyStackException) R.string.no_choose_options else R.string.fail_unknown_error)
            )
            else -> (target as DownloadCouponViewModel).emit(
                UiEvent.ErrorDialogEvent(throwable, R.string.fail_to_get_coupon)
            )
        }
    }
}
