package cloud.ixmerio.sdk.shorts

import android.os.Parcelable
import androidx.annotation.Keep
import cloud.ixmerio.sdk.network.request.IxmeRioShortformRelatedRequest
import cloud.ixmerio.sdk.network.request.IxmeRioShortformTagSearchOperator
import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize

/**
 * What shortforms related to a page are looked up by (the page's [referrer], tags, brands, skus),
 * and whether they start muted.
 */
@Keep
@Parcelize
data class IxmeRioShortformRelatedData(
    var referrer: String? = null,
    var tags: List<String>? = null,
    var tagSearchOperator: IxmeRioShortformTagSearchOperator? = null,
    var brands: List<String>? = null,
    var skus: List<String>? = null,
    var shuffle: Boolean? = null,
    var isMuted: Boolean? = null,
) : Parcelable {
    /** The host's handler for the opened screen's events; it stays in this process and is not parcelled. */
    @IgnoredOnParcel
    var handler: IxmeRioShortformHandler? = null

    internal fun toRequest(): IxmeRioShortformRelatedRequest = IxmeRioShortformRelatedRequest(
        referrer = referrer,
        tags = tags,
        tagSearchOperator = tagSearchOperator,
        brands = brands,
        skus = skus,
        shuffle = shuffle,
    )
}
