/*
 * Font size and color string, both nullable and null by default.
 */
package cloud.ixmerio.sdk.network.response

import androidx.annotation.Keep

@Keep
data class IxmeRioFont(
    val size: Int? = null,
    val color: String? = null
)
