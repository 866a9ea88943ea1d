/*
 * Event payload pairing a nullable event name with a nullable value map.
 */
package cloud.ixmerio.sdk.shorts

import androidx.annotation.Keep

@Keep
data class IxmeRioShortformYoutubeEventData(
    val name:IxmeRioShortformYoutubeEvent?,
    val values:Map<String,Any>?,
)
