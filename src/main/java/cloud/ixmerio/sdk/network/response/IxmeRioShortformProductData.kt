package cloud.ixmerio.sdk.network.response

import androidx.annotation.Keep

/** A product shown on a shortform; the price shows only when [showPrice] is true. */
@Keep
data class IxmeRioShortformProductData(
    val productId: String? = null,
    val sku: String? = null,
    val name: String? = null,
    val brand: String? = null,
    val imageUrl: String? = null,
    val url: String? = null,
    val originalPrice: Double? = null,
    val discountPrice: Double? = null,
    val discountRate: Double? = null,
    val currency: String? = null,
    val showPrice: Boolean? = null,
)
