/*
 * Handles a failed point request the same way as the coupon error path: the error dialog and the
 * dismissal of the loading dialog go out in one batch. A ResponseKnownException then continues to
 * the destination, and any other error ends with an empty result.
 */
package app.reward

import app.navigation.DialogEffect
import app.navigation.EffectBatch
import app.navigation.ResultEvent
import app.navigation.UiEvent
import com.garlatec.android.util.exception.ResponseKnownException
import com.garlatec.android.R

class PointErrorHandler(
    private val handler: PointHandler,
    private val args: Map<String, Any?>
) : (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
        handler.screenContext.emit(
            EffectBatch(
                UiEvent.ErrorDialogEvent(
                    error,
                    R.string.fail_to_get_point
                ),
                DialogEffect.DismissAction()
            )
        )
        if (error is ResponseKnownException) {
            PointHandler.navigateToDestination(handler, args)
            return
        }
        handler.screenContext.emit(ResultEvent(null))
    }
}
