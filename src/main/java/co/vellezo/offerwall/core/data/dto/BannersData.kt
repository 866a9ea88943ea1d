/*
 * Serializable wrapper holding a list of BannerData items for kotlinx.serialization.
 */
package co.vellezo.offerwall.core.data.dto

import kotlinx.serialization.Serializable

@Serializable
internal data class BannersData(
    val banners: List<BannerData>,
)
