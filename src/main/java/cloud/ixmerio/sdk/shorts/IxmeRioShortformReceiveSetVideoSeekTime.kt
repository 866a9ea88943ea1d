package cloud.ixmerio.sdk.shorts

import androidx.annotation.Keep

/** The web page asks the player of one video to seek; seekTime is in seconds. */
@Keep
data class IxmeRioShortformReceiveSetVideoSeekTime(
    val videoUrl: String? = null,
    val seekTime: Double = 0.0,
)
