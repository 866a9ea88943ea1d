package cloud.ixmerio.sdk.shorts

import androidx.annotation.Keep
import cloud.ixmerio.sdk.network.response.IxmeRioShortformData

/** What a shortform page sends to open the detail screen: the shortform tapped and the filter of the list it sits in. */
@Keep
data class IxmeRioShortformMetaDataList(
    val shorts: IxmeRioShortformData? = null,
    val collectionQuery: IxmeRioShortformCollectionData? = null,
)
