/*
 * Extends IxmeRioManager with two entry points. showPreview logs a preview-view event and opens
 * the SDK preview popup with close and click listeners. startCampaign installs a handler built for
 * the campaign and plays it. The click listener receives the controller, the shared event params,
 * the activity and the campaign key.
 */
package app.ixmerio.presentation

import app.registry.ActivityRegistry
import android.app.Activity
import android.content.Context
import analytics.AnalyticsParam as EventSourceKind
import analytics3.CompositeTracker
import app.di.ComponentApplication
import cloud.ixmerio.sdk.IxmeRio
import cloud.ixmerio.sdk.IxmeRioPreviewData
import cloud.ixmerio.sdk.IxmeRioPreviewResolutionType
import app.ixmerio.IxmeRioManager
import analytics.AnalyticsEvent as AnalyticsEventName
import analytics.AnalyticsParam as AnalyticsKey
import user.UserSession

/**
 * Shows a IxmeRio preview popup for a campaign and starts full playback. The campaign key is used
 * for tracking, the preview data and the handler.
 */
class IxmeRioPreviewController(
    applicationContext: ComponentApplication,
    userRepository: UserSession,
    val tracker: CompositeTracker,
    private val handlerFactory: IxmeRioCampaignHandler.CampaignHandlerFactory
) : IxmeRioManager(applicationContext, userRepository) {


    /**
     * Steps run in order: sync the user, build a handler for this campaign key and install it on
     * the SDK, then play, so the handler is already set when playback starts.
     */
    fun startCampaign(context: Context, campaignKey: String) {
        ActivityRegistry.getCurrentActivityRef()
        syncUser()
        val handler = handlerFactory.create(campaignKey)
        IxmeRio.setHandler(handler)
        playCampaign(context = context, campaignKey = campaignKey)
    }

    /** Opens the player on [campaignKey] (the preview's click). */
    fun open(activity: Activity, campaignKey: String) = startCampaign(activity, campaignKey)

    fun showPreview(activity: Activity, campaignKey: String) {
        // One map, holding the screen value and the campaign key, is used for the view event and
        // given to both listeners, so all their events carry matching params.
        val commonParams = mapOf<String, Any?>(
            EventSourceKind.ProductParamKey.SCREEN.toPair("TODAY"),
            AnalyticsKey.CAMPAIGN_KEY.toPair(campaignKey)
        )

        tracker.trackEventObject(
            event = AnalyticsEventName.VIEW_IXMERIO_PREVIEW,
            params = commonParams
        )

        // All options and listeners are set inside apply, so showPreviewPopup receives a fully
        // configured object.
        val previewData = IxmeRioPreviewData(campaignKey).apply {
            resolutionType = IxmeRioPreviewResolutionType.LIVE
            useCloseButton = true
            useCustomAction = true
            onCloseListener = PreviewCloseListener(
                owner = this@IxmeRioPreviewController,
                params = commonParams
            )
            onClickListener = PreviewClickListener(
                this@IxmeRioPreviewController,
                commonParams,
                activity,
                campaignKey
            )
        }

        IxmeRio.showPreviewPopup(activity, previewData)
    }
}
