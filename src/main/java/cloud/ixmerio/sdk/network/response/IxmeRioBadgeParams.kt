/*
 * Holds badge display settings; each field is nullable and defaults to null when omitted.
 */
package cloud.ixmerio.sdk.network.response

import androidx.annotation.Keep
import cloud.ixmerio.sdk.common.extension.IxmeRioLayout

@Keep
data class IxmeRioBadgeParams(
    val imageUrl: String? = null,
    val size: IxmeRioBadgeSize? = null,
    val active: Boolean? = null,
    val layout: IxmeRioLayout? = null
)
