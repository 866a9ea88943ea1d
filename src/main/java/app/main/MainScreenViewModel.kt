/*
 * Turns incoming links into repository calls for the main screen. resolveDeepLink sends a link's
 * query parameters to the payment repository and returns its answer. trackCampaignParams reports
 * links that carry campaign parameters, together with a session value. sendEvent runs
 * SendEventRequest on the screen context. On creation, the view model sets the default analytics
 * params to the current screen name.
 */
package app.main

import analytics3.AnalyticsContext
import app.linking.DeepLink
import app.linking.LinkData
import app.repository.LandingRepository
import app.repository.PaymentRepository
import app.reward.CouponHandler
import app.reward.NotificationHandler
import app.reward.PointHandler
import logging.ErrorLogger
import com.garlatec.android.util.exception.ResponseException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import screen.ScreenContext
import screen.ScreenViewModel
import analytics.AnalyticsParam as EventSourceKind
import app.config2.SuspendingAuthProvider

class MainScreenViewModel(
    val couponRedeemState: CouponHandler,
    val pointIssueState: PointHandler,
    val notificationsState: NotificationHandler,
    private val deepLinkRepository: PaymentRepository,
    internal val trackingLinkRepository: LandingRepository,
    private val appSessionProvider: SuspendingAuthProvider,
    screenContext: ScreenContext,
) : ScreenViewModel(screenContext) {

    init {
        // The screen name is null when no analytics context is current; the second argument is
        // always passed as null.
        screenContext.retainedState.setDefaultParams(
            mapOf(EventSourceKind.ProductParamKey.SCREEN(AnalyticsContext.current?.screenName)),
            null,
        )
    }

    suspend fun resolveDeepLink(linkData: LinkData): String? {
        // Each query name maps to the first value Android's Uri returns for it; for example,
        // ?a=1&b=2 gives {a=1, b=2}, and a repeated name keeps only one value.
        val deepLinkParams = linkData.uri.queryParameterNames.associateWith {
            linkData.uri.getQueryParameter(it)
        }
        // Only ResponseException is caught, logged and turned into null; any other exception
        // reaches the caller.
        return try {
            deepLinkRepository.confirmPayment(deepLinkParams)
        } catch (exception: ResponseException) {
            ErrorLogger.error("DeepLink builder error: $linkData", exception)
            null
        }
    }

    internal suspend fun trackCampaignParams(
        deepLink: DeepLink,
        refererParams: Map<String, Any?>,
    ) {
        // Keys are compared to the allowed names by exact, case-sensitive match, so "utm_source"
        // would not count.
        val deepLinkCampaignParams = deepLink.attributionParameters.keys
        val allowedCampaignParams =
            setOf(
                "AIRBRIDGE_REFERRER",
                "UTM_SOURCE",
                "UTM_CONTENT",
                "UTM_MEDIUM",
                "UTM_CAMPAIGN",
                "UTM_TERM",
                "AD_GROUP",
                "AD_CREATIVE",
                "TRACKING_SOURCE",
                "TRACKING_TERM",
                "TRACKING_CONTENT",
            )

        // Only links that carry at least one campaign parameter are reported.
        if (!allowedCampaignParams.any { it in deepLinkCampaignParams }) return

        // The token is loaded before the launch, so the caller waits for this load but not for the
        // upload.
        val hasSession = appSessionProvider.loadToken()
        // A new scope on the screen's primary context runs the upload, so trackCampaignParams
        // returns without waiting for the repository call.
        CoroutineScope(screenContext.primaryContext).launch {
            // The access log takes the link's query, attribution and referrer parameters with the
            // session flag as one request body.
            val postTrackingRequest = mapOf(
                "deepLinkParams" to deepLink.parameters,
                "attributionParams" to deepLink.attributionParameters,
                "refererParams" to refererParams,
                "hasSession" to hasSession,
            )
            trackingLinkRepository.trackLanding(postTrackingRequest)
        }
    }

    /** Sends the link's access log in the background; a failure is ignored (SendEventRequest). */
    internal fun sendEvent(deepLink: DeepLink) {
        screenContext.launch { SendEventRequest(this@MainScreenViewModel, deepLink)() }
    }
}
