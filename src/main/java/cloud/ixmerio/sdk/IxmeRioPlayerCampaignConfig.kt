/*
 * Campaign settings; campaignId stays mutable, and Gson reads liveStreamEdgeType from the
 * streamEdgeType key.
 */
package cloud.ixmerio.sdk

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class IxmeRioPlayerCampaignConfig(
    var campaignId: Int? = null,
    @SerializedName("streamEdgeType")
    val liveStreamEdgeType: String? = null,
)
