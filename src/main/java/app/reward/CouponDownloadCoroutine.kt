/*
 * Downloads the coupons named in a deep link's args. It shows a loading dialog, calls the
 * repository with the coupon numbers, and logs analytics for each coupon. It then replaces the
 * loading dialog with a confirmation and navigates through CouponHandler. An exception stops the
 * run early, and CouponHandler passes the error to the handler it pairs with this block.
 */
package app.reward

import android.net.Uri
import analytics.AnalyticsEvent
import analytics.AnalyticsParam
import app.navigation.DialogEffect
import app.navigation.DialogEvent
import app.navigation.ResultEvent
import com.garlatec.android.R

class CouponDownloadCoroutine(
    private val args: Map<String, Any?>,
    private val handler: CouponHandler,
    private val uri: Uri
) {
    suspend fun execute() {
        // The cast yields null when the key is absent or holds another type, such as a List, and
        // the flow then ends with an empty result and no dialog.
        val couponSnos = args["coupon_sno[]"] as? LongArray
        if (couponSnos == null) {
            handler.screenContext.emit(ResultEvent(null))
            return
        }

        handler.screenContext.emit(DialogEffect.ShowLoadingEvent(messageRes = R.string.wait))
        handler.couponRepository.removeCartItems(couponSnos.asList())

        couponSnos.forEach { couponSno ->
            handler.screenContext.retainedState.trackEventObjectWithDefaults(
                AnalyticsEvent.COMPLETE_DOWNLOAD_COUPON,
                47,
                mapOf(
                    AnalyticsParam.COUPON_SNO to couponSno.toString(),
                    AnalyticsParam.RAW_LINK to uri.toString(),
                    AnalyticsParam.IS_DEEPLINK to true,
                ),
            )
        }

        handler.screenContext.emit(DialogEffect.DismissAction())
        handler.screenContext.runEffect(
            DialogEvent.DialogParams(
                title = handler.resourceProvider.getString(R.string.ably),
                messageRes = R.string.downloaded_coupon,
                positiveTextRes = R.string.ok,
            )
        )
        CouponHandler.navigateToDestination(handler, args)
    }
}
