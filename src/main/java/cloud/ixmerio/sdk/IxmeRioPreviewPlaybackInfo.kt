/*
 * Snapshot of one campaign key's preview playback state; campaign and brand may be null.
 */
package cloud.ixmerio.sdk

import androidx.annotation.Keep

@Keep
data class IxmeRioPreviewPlaybackInfo(
    val campaignKey: String,
    val isPlaying: Boolean,
    val isMuted: Boolean,
    val durationMs: Long,
    val campaign: IxmeRioPlayerCampaign?,
    val brand: IxmeRioPlayerBrand?,
)
