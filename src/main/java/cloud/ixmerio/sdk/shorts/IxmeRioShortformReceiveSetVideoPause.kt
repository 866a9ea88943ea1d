package cloud.ixmerio.sdk.shorts

import androidx.annotation.Keep

/** The web page asks the player of one video to pause (true) or play (false). */
@Keep
data class IxmeRioShortformReceiveSetVideoPause(
    val videoUrl: String? = null,
    val pause: Boolean = false,
)
