package cloud.ixmerio.sdk

import androidx.annotation.Keep

/**
 * The configuration the player page sends when a campaign loads: the campaign's config object
 * ([configJson]), the video's aspect ratio ("W:H"), whether it is a replay, the campaign info
 * handed to the host, and the chat input's texts.
 */
@Keep
data class IxmeRioPlayerCampaignInternal(
    val configJson: Map<String, Any?>? = null,
    val videoAspectRatio: String? = null,
    val isReplay: Boolean? = null,
    val campaignInfo: Map<String, Any?>? = null,
    val chatInputPlaceholderText: String? = null,
    val chatInputSendText: String? = null,
    val chatInputMaxLength: Int? = null,
)
