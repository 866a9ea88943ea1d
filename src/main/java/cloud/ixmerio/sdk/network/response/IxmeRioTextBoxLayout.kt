/*
 * Optional text-box styling: background color, corner radius, and horizontal and vertical padding,
 * each null when absent.
 */
package cloud.ixmerio.sdk.network.response

import androidx.annotation.Keep

@Keep
data class IxmeRioTextBoxLayout(
    val backgroundColor: String? = null,
    val borderRadius: Int? = null,
    val paddingX: Int? = null,
    val paddingY: Int? = null,
)
