package cloud.ixmerio.sdk.network.response

import androidx.annotation.Keep

/** The tags and brands shortforms can be filtered by. */
@Keep
data class IxmeRioShortformFilterResponse(
    val tags: List<String>? = null,
    val brands: List<String>? = null,
)
