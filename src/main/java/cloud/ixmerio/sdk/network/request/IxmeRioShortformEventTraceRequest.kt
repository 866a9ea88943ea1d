package cloud.ixmerio.sdk.network.request

import androidx.annotation.Keep

/** One shortform event trace (what happened to which shortform, when, in which session). */
@Keep
data class IxmeRioShortformEventTraceRequest(
    val srn: String? = null,
    val eventName: String? = null,
    val eventType: String? = null,
    val eventCategory: String? = null,
    val createdAt: Long = System.currentTimeMillis(),
    val env: String? = "SDK",
    val osType: String? = "a",
    val ixmerioSessionId: String? = null,
    val referrer: String? = null,
    val values: List<String>? = null,
)
