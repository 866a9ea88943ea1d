package cloud.ixmerio.sdk.network.request

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * Body of the shortform collection request: which shortforms (a start id, a collection, tags,
 * brands, skus), how many, and the [reference] of the page to continue from.
 */
@Keep
data class IxmeRioShortformCollectionRequest(
    val shortsId: String? = null,
    val shortsCollectionId: String? = null,
    @SerializedName("tags")
    val hashTags: List<String>? = null,
    val tagSearchOperator: IxmeRioShortformTagSearchOperator? = null,
    val brands: List<String>? = null,
    val skus: List<String>? = null,
    val shuffle: Boolean? = null,
    val finite: Boolean? = null,
    val reference: String? = null,
    val count: Int? = null,
    val detailInfo: Boolean? = null,
    val draft: Boolean? = null,
)
