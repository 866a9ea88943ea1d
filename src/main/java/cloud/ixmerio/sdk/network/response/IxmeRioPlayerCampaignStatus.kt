/*
 * Campaign states READY, ONAIR, CLOSING and CLOSED, each matched by Gson to the same uppercase
 * string.
 */
package cloud.ixmerio.sdk.network.response

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
enum class IxmeRioPlayerCampaignStatus {
    @SerializedName("READY")
    READY,

    @SerializedName("ONAIR")
    ONAIR,

    @SerializedName("CLOSING")
    CLOSING,

    @SerializedName("CLOSED")
    CLOSED
}
