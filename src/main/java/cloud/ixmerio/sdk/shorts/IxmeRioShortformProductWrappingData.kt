package cloud.ixmerio.sdk.shorts

import androidx.annotation.Keep
import cloud.ixmerio.sdk.network.response.IxmeRioShortformProductData

/**
 * The payload of a product click sent by the web page: which shortform, and which product. Both
 * fields are nullable.
 */
@Keep
internal data class IxmeRioShortformProductWrappingData(
    val shorts: IxmeRioShortformIdentifier?,
    val product: IxmeRioShortformProductData?
)
