/*
 * Pairs a nullable shortform id with a nullable srn, and either may be absent.
 */
package cloud.ixmerio.sdk.shorts

import androidx.annotation.Keep

@Keep
data class IxmeRioShortformIdentifier(
    val shortsId: String?,
    val srn: String?,
)
