/*
 * Two nullable host strings without defaults; both must be passed explicitly.
 */
package cloud.ixmerio.sdk.network.response

data class IxmeRioCampaignHostConfig(
    val conversionTrackingHost: String?,
    val eventTraceHost: String?
)
