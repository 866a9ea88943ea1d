/*
 * Holds an upload endpoint and session secret, both nullable without defaults.
 */
package cloud.ixmerio.sdk.network.response

import androidx.annotation.Keep

@Keep
data class IxmeRioUploadAvailabilityData(
    val uploadApiEndpoint: String?,
    val sessionSecret: String?,
)
