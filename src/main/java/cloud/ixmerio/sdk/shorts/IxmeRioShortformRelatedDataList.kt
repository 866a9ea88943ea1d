package cloud.ixmerio.sdk.shorts

import androidx.annotation.Keep
import cloud.ixmerio.sdk.network.response.IxmeRioShortformData

/** What a shortform page sends to show a preview popup: the shortforms to show and the related query they came from. */
@Keep
data class IxmeRioShortformRelatedDataList(
    val shortsList: List<IxmeRioShortformData>? = null,
    val relatedQuery: IxmeRioShortformRelatedData? = null,
)
