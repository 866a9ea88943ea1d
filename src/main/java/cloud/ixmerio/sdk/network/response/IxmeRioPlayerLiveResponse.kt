/*
 * Carries one live player payload; orientation is recomputed on every read from videoAspectRatio,
 * and the last three fields may be omitted, taking their defaults.
 */
package cloud.ixmerio.sdk.network.response

import androidx.annotation.Keep

@Keep
data class IxmeRioPlayerLiveResponse(
    val campaignId: Int?,
    val campaignStatus: IxmeRioPlayerCampaignStatus?,
    val activityType: String?,
    val liveUrl: String?,
    val previewLiveUrl: String?,
    val videoAspectRatio: String?,
    val startHorizontalViewOnLandscapeVideo: Boolean?,
    val privateLive: Boolean? = null,
    val privateLiveImageUrl: String? = null,
    val previewDisplays: IxmeRioInAppPipCustomConfig? = IxmeRioInAppPipCustomConfig()
) {
    val orientation: IxmeRioPlayerLiveOrientation?
        get() {
            val ratio = videoAspectRatio ?: return null
            val split = ratio.split(":")
            val result = split.mapNotNull { it.toIntOrNull() }
            // Non-numeric parts are dropped first, so "9:16" gives PORTRAIT, "16:9" LANDSCAPE, a
            // square ratio PORTRAIT, and "16:9:1" or "a:9" null.
            return if (result.size == 2) {
                if (result[0] <= result[1]) {
                    IxmeRioPlayerLiveOrientation.PORTRAIT
                } else {
                    IxmeRioPlayerLiveOrientation.LANDSCAPE
                }
            } else {
                null
            }
        }
}
