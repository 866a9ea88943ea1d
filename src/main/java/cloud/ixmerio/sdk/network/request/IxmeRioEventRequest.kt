package cloud.ixmerio.sdk.network.request

import androidx.annotation.Keep

/** A conversion event the host reports (such as a purchase after watching). */
@Keep
data class IxmeRioEventRequest(
    val name: String,
    val campaignKey: String? = null,
    val parameter: Map<String, Any?>? = null,
)
