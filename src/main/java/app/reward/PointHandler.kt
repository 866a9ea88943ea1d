/*
 * Starts the point flow by launching PointRuleCoroutine on the screen context with
 * PointErrorHandler as the error callback. Both finish through the companion's
 * navigateToDestination.
 */
package app.reward

import android.net.Uri
import app.coroutine.launchWithHandler
import app.navigation.EffectBatch
import app.navigation.NavigationRequest
import app.navigation.ResultEvent
import app.repository.ProductRepository
import screen.ScreenContext

class PointHandler
constructor(
    val pointRepository: ProductRepository,
    val screenContext: ScreenContext
) {
    fun handlePointAction(uri: Uri, args: Map<String, Any?>) {
        screenContext.launchWithHandler(
            block = { PointRuleCoroutine(args, this@PointHandler, uri).execute() },
            onError = PointErrorHandler(this, args)
        )
    }

    companion object {
        fun navigateToDestination(
            handler: PointHandler,
            args: Map<String, Any?>
        ) {
            // An absent or non-String destination skips navigation. Otherwise navigation and
            // ResultEvent(null) go out together in one EffectBatch, so each call emits the result
            // exactly once.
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
