/*
 * Switches a preview into the full player when invoked. It claims the shared fullscreen transition
 * state, sends a mode-change event and a click trace, and then either stops for custom handling or
 * plays the same campaign under the preview's session id.
 */
package cloud.ixmerio.sdk

import android.app.Activity
import cloud.ixmerio.sdk.common.IxmeRioBasePreview
import cloud.ixmerio.sdk.common.extension.isTablet
import cloud.ixmerio.sdk.network.IxmeRioEvent

/**
 * "preview → player 전환" 핸들러.
 */
internal class FullscreenAction(
    private val preview: IxmeRioPreview?,
    private val activity: Activity,
    private val data: IxmeRioPreviewData
) : () -> Unit {

    override fun invoke() {
        if (preview == null) return

        // Stops when the shared transition check returns false, before any event is sent.
        if (!IxmeRioBasePreview.trySetTransitioningToFullscreen()) return

        IxmeRio.sendEvent(
            activity,
            "preview_to_player_mode",
            IxmeRioLog.Feature.ACTION
        )
        preview.sendEventTrace(
            "PREVIEW_CLICK_DETAIL",
            IxmeRioEvent.EventCategory.DETAIL_PLAYER,
            IxmeRioEvent.EventType.USER,
            preview.ixmerioSessionId
        )

        // A custom action launches no player here, so the transition flag is released at once.
        if (data.useCustomAction) {
            IxmeRioBasePreview.transitioningToFullscreen = false
            return
        }

        // The transition animation is set only when transitions are allowed and the device is not
        // a tablet; tablets skip this step.
        if (data.canTransition && !activity.isTablet()) {
            IxmeRio.setPreviewTransitionAnimation(activity, preview)
        }

        try {
            val playerData = IxmeRioPlayerData(data.campaignKey).apply {
                keepWindowStateOnPlayExecuted = false
                referrer = data.referrer
            }
            IxmeRio.play(
                activity,
                playerData,
                preview.ixmerioSessionId,
            )
        } catch (e: Exception) {
            // Resets the flag so a failed play does not leave the transition marked as in
            // progress.
            IxmeRioBasePreview.transitioningToFullscreen = false
        }
    }
}
