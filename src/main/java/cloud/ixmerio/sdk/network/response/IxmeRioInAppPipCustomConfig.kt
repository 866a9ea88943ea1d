/*
 * Optional badge and text box settings, each defaulting to null.
 */
package cloud.ixmerio.sdk.network.response

import androidx.annotation.Keep

@Keep
data class IxmeRioInAppPipCustomConfig(
    val badge: IxmeRioBadgeParams? = null,
    val textBox: IxmeRioTextBoxParams? = null
)
