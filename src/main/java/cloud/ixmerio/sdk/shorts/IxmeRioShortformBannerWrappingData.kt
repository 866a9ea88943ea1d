/*
 * Holds the shortform identifier and link scheme from a product banner click.
 */
package cloud.ixmerio.sdk.shorts

import androidx.annotation.Keep

@Keep
internal data class IxmeRioShortformBannerWrappingData(
    val shorts: IxmeRioShortformIdentifier?,
    val scheme: String?
)
