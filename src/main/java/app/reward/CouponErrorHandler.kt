/*
 * Handles a failed coupon download by showing an error dialog and dismissing the loading dialog in
 * one batch, so the spinner from CouponDownloadCoroutine does not stay up.
 */
package app.reward

import app.navigation.DialogEffect
import app.navigation.EffectBatch
import app.navigation.ResultEvent
import app.navigation.UiEvent
import com.garlatec.android.util.exception.ResponseKnownException
import com.garlatec.android.R

class CouponErrorHandler(
    private val handler: CouponHandler,
    private val args: Map<String, Any?>
) : (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
        handler.screenContext.emit(
            EffectBatch(
                UiEvent.ErrorDialogEvent(
                    error,
                    R.string.fail_to_get_coupon
                ),
                DialogEffect.DismissAction()
            )
        )
        // Known server errors still go on to the destination in args, while any other error ends
        // with an empty result.
        if (error is ResponseKnownException) {
            CouponHandler.navigateToDestination(handler, args)
            return
        }
        handler.screenContext.emit(ResultEvent(null))
    }
}
