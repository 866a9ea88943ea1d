package cloud.ixmerio.sdk.shorts

import androidx.annotation.Keep

/** The web page asks the player of one video to mute (true) or unmute (false). */
@Keep
data class IxmeRioShortformReceiveSetVideoMute(
    val videoUrl: String? = null,
    val mute: Boolean = false,
)
