package cloud.ixmerio.sdk.network.response

import androidx.annotation.Keep

/** The texts, brand, products and author shown over a shortform. */
@Keep
data class IxmeRioShortformDetail(
    val title: String? = null,
    val description: String? = null,
    val itemType: String? = null,
    val brand: IxmeRioShortformBrand? = null,
    val products: List<IxmeRioShortformProductData>? = null,
    val productCount: Int? = null,
    val userProfileInfo: IxmeRioShortformUserProfileInfo? = null,
)

/** The author of a user-made shortform. */
@Keep
data class IxmeRioShortformUserProfileInfo(
    val name: String? = null,
    val image: String? = null,
)
