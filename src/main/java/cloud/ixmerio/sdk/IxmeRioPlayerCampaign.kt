/*
 * Pairs a campaign's title with its status; either may be null.
 */
package cloud.ixmerio.sdk

import androidx.annotation.Keep
import cloud.ixmerio.sdk.network.response.IxmeRioPlayerCampaignStatus

@Keep
data class IxmeRioPlayerCampaign(
    val title: String?,
    val campaignStatus: IxmeRioPlayerCampaignStatus?,
)
