/*
 * Bundles a brand's sno and name with a nullable profile, description, deeplink and goods image
 * list.
 */
package com.meltatec.feature.ably.domain.entity.brand

data class BrandCore(
    val sno: Long,
    val name: String,
    val profile: String?,
    val description: String?,
    val deeplink: String?,
    val goodsImages: List<String>?,
)
