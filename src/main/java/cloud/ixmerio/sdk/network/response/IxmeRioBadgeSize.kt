/*
 * Badge dimensions; each value is nullable and defaults to null.
 */
package cloud.ixmerio.sdk.network.response

import androidx.annotation.Keep

@Keep
data class IxmeRioBadgeSize(
    val width: Int? = null,
    val height: Int? = null,
    val maxWidth: Int? = null
)
