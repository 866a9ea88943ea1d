package cloud.ixmerio.sdk

import androidx.annotation.Keep
import cloud.ixmerio.sdk.network.response.IxmeRioInAppPipCustomConfig

/**
 * What the player's event traces carry about the open campaign (id, activity type, stream edge
 * type), plus the in-app PiP overlay the campaign configures; filled in as the campaign loads.
 */
@Keep
data class IxmeRioPlayerCampaignEvent(
    var campaignId: Int? = null,
    var activityType: String? = null,
    var liveStreamEdgeType: String? = null,
    var inAppPipOverlayConfig: IxmeRioInAppPipCustomConfig? = null,
)
