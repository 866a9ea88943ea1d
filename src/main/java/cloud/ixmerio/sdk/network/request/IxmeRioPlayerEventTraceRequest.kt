package cloud.ixmerio.sdk.network.request

import androidx.annotation.Keep

/** Event traces of the live player for one campaign and session. */
@Keep
data class IxmeRioPlayerEventTraceRequest(
    val events: List<IxmeRioPlayerCampaignEventTraceInfo>,
    val campaignId: Int? = null,
    val ixmerioSessionId: String? = null,
    val activityType: String? = null,
    val liveStreamEdgeType: String? = null,
    val createdAt: Long = System.currentTimeMillis(),
    val env: String? = "SDK",
    val osType: String? = "a",
)

/** One player event: its category, name, type and extra values. */
@Keep
data class IxmeRioPlayerCampaignEventTraceInfo(
    val eventCategory: String? = null,
    val eventName: String? = null,
    val eventType: String? = null,
    val valueParams: List<Any>? = null,
)
