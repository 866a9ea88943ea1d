package cloud.ixmerio.sdk.network.request

import androidx.annotation.Keep

/** Body of the request for shortforms related to a shortform or a product page ([referrer]). */
@Keep
data class IxmeRioShortformRelatedRequest(
    val shortsId: String? = null,
    val referrer: String? = null,
    val tags: List<String>? = null,
    val tagSearchOperator: IxmeRioShortformTagSearchOperator? = null,
    val brands: List<String>? = null,
    val skus: List<String>? = null,
    val detailInfo: Boolean? = null,
    val finite: Boolean? = null,
    val shuffle: Boolean? = null,
    val reference: String? = null,
    val count: Int? = null,
)
