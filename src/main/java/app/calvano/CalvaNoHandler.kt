package app.calvano

import android.content.Context
import app.activity.IntentLauncher
import app.analytics8.CampaignEventTracker
import app.analytics8.sendAnalyticsEvent
import app.navigation.NavigationRequest
import app.ixmerio.PlayerType
import cloud.ixmerio.sdk.IxmeRio
import cloud.ixmerio.sdk.IxmeRioHandler
import cloud.ixmerio.sdk.IxmeRioHandlerCallback
import cloud.ixmerio.sdk.IxmeRioLog
import com.meltatec.feature.ralnenia_live.domain.entity.CalvaNoCampaign
import coupon.download.CouponDownloadHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import org.json.JSONObject
import user.UserSession

/**
 * Routes IxmeRio player callbacks for a single campaign.
 */
class CalvaNoHandler(
    private val campaign: CalvaNoCampaign,
    private val coroutineScope: CoroutineScope,
    private val onClose: CalvaNoPlayerCancelAction,
    analyticsDelegateFactory: CampaignEventTracker.TrackerFactory,
    couponDelegateFactory: CouponDownloadHandler.Factory,
    private val userRepository: UserSession,
) : IxmeRioHandler() {

    /**
     * This is public so the creator can set fromSource on the tracker before playback starts;
     * CalvaNoManager does this inside create's apply block.
     */
    val analyticsDelegate = analyticsDelegateFactory.create(
        campaignKey = campaign.campaignKey,
        playerType = PlayerType.RALNENIA_LIVE,
    )
    /**
     * The coupon delegate is built with the same scope the handler gets, which CalvaNoManager
     * passes as its own long-lived scope.
     */
    private val couponDelegate = couponDelegateFactory.create(coroutineScope)

    init {
        // The share scheme is set on IxmeRio as soon as the handler is constructed, even before it
        // is installed with setHandler.
        IxmeRio.setShareScheme(campaign.shareLink)
        analyticsDelegate.paramsState.value = campaign.title
    }

    override fun handleCustomAction(
        context: Context,
        id: String,
        type: String,
        payload: JSONObject,
        callback: IxmeRioHandlerCallback,
    ) {
        // Only "COUPON" is handled. Other types, and the logged-out branch, return without ever
        // calling the callback here.
        when (type) {
            "COUPON" -> {
                when (userRepository.isLoggedIn()) {
                    true -> couponDelegate.downloadCoupon(context, payload, callback)
                    false -> IntentLauncher.launchEffect(
                        context,
                        NavigationRequest.DeeplinkFactory.create("example://sign"),
                    )
                }
            }
        }
    }

    /**
     * Every URL goes through the deeplink factory unchanged, with no filtering.
     */
    override fun handleNavigation(context: Context, url: String) {
        IntentLauncher.launchEffect(context, NavigationRequest.DeeplinkFactory.create(url))
    }

    override fun onEvent(context: Context, data: IxmeRioLog.Data) {
        // Every event is tracked before the close check runs, and a null parameter map is tracked
        // as empty.
        analyticsDelegate.trackEvent(data.name, data.feature, data.parameter.orEmpty())

        if (data.name == "player_close" && data.feature == "action") {
            // If parameter is null, the lookup also yields null, which is not "preview", so
            // onClose still runs.
            if (data.parameter?.get("type") != "preview") {
                onClose()
            }
        }
    }

    override fun onReceivedCommand(context: Context, command: String, data: JSONObject) {
        // Each entry whose click key matches sends its own event, so duplicate keys send several.
        // Launching in the handler's scope lets this method return without waiting.
        campaign.customDataList.forEach {
            if (command == it.clickEvent.key) {
                // The name and analytics are read before launch, so the coroutine captures this
                // entry's values.
                val eventName = it.clickEvent.name
                val analytics = it.clickEvent.logging.analytics
                coroutineScope.launch {
                    sendAnalyticsEvent(
                        analyticsDelegate,
                        eventName,
                        analytics,
                    )
                }
            }
        }

        // This runs whether or not any click key matched. Commands not listed here do nothing, and
        // ON_CAMPAIGN_ENDED is an explicit no-op.
        when (command) {
            "LOGIN_REQUIRED" -> IntentLauncher.launchEffect(
                context,
                NavigationRequest.DeeplinkFactory.create("example://sign"),
            )
            "ON_RECEIVED_CAMPAIGN_CONFIG" -> {
                campaign.customDataList.forEach {
                    // Each key/value pair in customDataList is sent back to the player in list
                    // order.
                    IxmeRio.sendCommandMessage(it.key, it.value)
                }
            }
            "ON_CAMPAIGN_ENDED" -> {}
        }
    }

    /**
     * CalvaNoManager uses this factory to build a new handler for each loaded campaign.
     */
    fun interface CalvaNoHandlerFactory {

        fun create(
            campaign: CalvaNoCampaign,
            coroutineScope: CoroutineScope,
            onClose: CalvaNoPlayerCancelAction,
        ): CalvaNoHandler
    }
}
