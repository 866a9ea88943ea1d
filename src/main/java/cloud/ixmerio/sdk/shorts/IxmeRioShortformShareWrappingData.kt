package cloud.ixmerio.sdk.shorts

import androidx.annotation.Keep
import cloud.ixmerio.sdk.network.response.IxmeRioShortformData

/**
 * The payload of a share click sent by the web page: the shortform shared and the url to copy.
 * Both fields are nullable.
 */
@Keep
internal data class IxmeRioShortformShareWrappingData(
    val shorts: IxmeRioShortformData?,
    val url: String?
)
