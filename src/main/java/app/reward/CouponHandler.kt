/*
 * Starts the coupon flow: handleCouponAction launches CouponDownloadCoroutine on the screen
 * context with CouponErrorHandler as the error callback. Both finish through the companion's
 * navigateToDestination, so neither needs an instance method for it.
 */
package app.reward

import android.net.Uri
import app.config2.ResourceStrings
import app.coroutine.launchWithHandler
import app.navigation.EffectBatch
import app.navigation.NavigationRequest
import app.navigation.ResultEvent
import app.repository.CartRepository
import screen.ScreenContext

class CouponHandler
constructor(
    val couponRepository: CartRepository,
    val resourceProvider: ResourceStrings,
    val screenContext: ScreenContext
) {
    fun handleCouponAction(uri: Uri, args: Map<String, Any?>) {
        screenContext.launchWithHandler(
            block = { CouponDownloadCoroutine(args, this@CouponHandler, uri).execute() },
            onError = CouponErrorHandler(this, args)
        )
    }

    companion object {
        /**
         * Ends the flow with one ResultEvent(null). When args holds a String destination, the
         * navigation request goes in the same batch, so a destination of "home" yields a single
         * EffectBatch holding the navigation and the result.
         */
        fun navigateToDestination(
            handler: CouponHandler,
            args: Map<String, Any?>
        ) {
            val destination = args["destination"] as? String
            if (destination != null) {
                handler.screenContext.emit(
                    EffectBatch(
                        NavigationRequest.create(destination),
                        ResultEvent(null)
                    )
                )
                return
            }
            handler.screenContext.emit(ResultEvent(null))
        }
    }
}
