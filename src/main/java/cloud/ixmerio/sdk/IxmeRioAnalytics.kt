package cloud.ixmerio.sdk

import androidx.annotation.Keep

@Keep
class IxmeRioAnalytics {
    /** Which entry opened the player, sent with the player's events. */
    @Keep
    enum class From(val text: String) {
        SDK_PREVIEW("sdk_preview")
    }
}
