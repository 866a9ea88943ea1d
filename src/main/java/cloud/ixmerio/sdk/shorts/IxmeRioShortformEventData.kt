/*
 * Wraps one nullable shortform event; @Keep keeps it through code shrinking.
 */
package cloud.ixmerio.sdk.shorts

import androidx.annotation.Keep

@Keep
data class IxmeRioShortformEventData(
    val name: IxmeRioShortformEvent?,
)
