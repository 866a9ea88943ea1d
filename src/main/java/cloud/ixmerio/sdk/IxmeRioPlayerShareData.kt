package cloud.ixmerio.sdk

import androidx.annotation.Keep

/** The campaign a share button shares. */
@Keep
data class IxmeRioPlayerShareCampaign(
    val campaignKey: String?,
    val campaignTitle: String?,
    val campaignDescription: String?,
    val posterUrl: String?
)

/** What the player hands to [IxmeRioHandler.handleShare]: the campaign and the link to share. */
@Keep
data class IxmeRioPlayerShareData(
    val campaign: IxmeRioPlayerShareCampaign?,
    val url: String?
)
