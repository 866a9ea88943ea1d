package cloud.ixmerio.sdk.network.response

import androidx.annotation.Keep

/** One page of shortforms; [reference] asks for the next page while [hasMore] is true. */
@Keep
data class IxmeRioShortformCollectionResponse(
    val shortsList: List<IxmeRioShortformData>? = null,
    val hasMore: Boolean = false,
    val reference: String? = null,
    val srn: String? = null,
)
