/*
 * Message carrying nullable srn and youtubeId, kept from code shrinking.
 */
package cloud.ixmerio.sdk.shorts

import androidx.annotation.Keep

@Keep
data class IxmeRioShortformYoutubeBaseMessage(
    val srn:String?,
    val youtubeId:String?,
):IxmeRioShortformBaseMessage()
