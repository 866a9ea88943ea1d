/*
 * Opens the full player when the preview is tapped. It claims a shared transition flag and logs
 * the click. It then either stops for custom actions or optionally animates the preview and plays
 * the campaign with the preview's session id.
 */
package cloud.ixmerio.sdk

import android.app.Activity
import cloud.ixmerio.sdk.common.IxmeRioBasePreview
import cloud.ixmerio.sdk.common.extension.isTablet
import cloud.ixmerio.sdk.network.IxmeRioEvent

internal class PreviewFullscreenAction(
    private val preview: IxmeRioPreview?,
    private val activity: Activity,
    private val data: IxmeRioPreviewData,
) : () -> Unit {

    override fun invoke() {
        val preview = preview ?: return
        // When the flag cannot be claimed, no events are sent and nothing is played.
        if (!IxmeRioBasePreview.trySetTransitioningToFullscreen()) {
            return
        }
        IxmeRio.sendEvent(
            activity,
            "preview_to_player_mode",
            IxmeRioLog.Feature.ACTION
        )
        preview.sendEventTrace(
            "PREVIEW_CLICK_DETAIL",
            IxmeRioEvent.EventCategory.DETAIL_PLAYER,
            IxmeRioEvent.EventType.USER,
            preview.getIxmerioSessionId()
        )
        // Custom actions still log the click but release the flag, since no transition follows.
        if (data.useCustomAction) {
            IxmeRioBasePreview.setTransitioningToFullscreen(false)
            return
        }
        if (data.canTransition && !activity.isTablet()) {
            IxmeRio.setPreviewTransitionAnimation(activity, preview)
        }
        try {
            IxmeRio.play(
                activity,
                IxmeRioPlayerData(data.campaignKey).apply {
                    keepWindowStateOnPlayExecuted = false
                    referrer = data.referrer
                },
                preview.getIxmerioSessionId()
            )
        } catch (_: Exception) {
            // A failed play releases the flag so later taps can try again.
            IxmeRioBasePreview.setTransitioningToFullscreen(false)
        }
    }
}
