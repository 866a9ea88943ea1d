package cloud.ixmerio.sdk.shorts

import androidx.annotation.Keep
import cloud.ixmerio.sdk.network.request.IxmeRioShortformTagSearchOperator
import cloud.ixmerio.sdk.network.response.IxmeRioShortformData

/** What a detail screen opens on: the shortform shown first, the filter of the list around it, and the sound. */
@Keep
data class IxmeRioShortformLandingData(
    val shorts: IxmeRioShortformData? = null,
    val isMuted: Boolean? = null,
    val shortsCollectionId: String? = null,
    val tags: List<String>? = null,
    val tagSearchOperator: IxmeRioShortformTagSearchOperator? = null,
    val brands: List<String>? = null,
    val skus: List<String>? = null,
)
