package cloud.ixmerio.sdk

import androidx.annotation.Keep

/**
 * What [IxmeRio.play] opens: the campaign, where the viewer came from, and whether a showing
 * preview popup stays as it is ([keepWindowStateOnPlayExecuted]) or is hidden.
 */
@Keep
data class IxmeRioPlayerData(val campaignKey: String) {
    @JvmField
    var keepWindowStateOnPlayExecuted: Boolean = true

    @JvmField
    var referrer: String? = null
}
