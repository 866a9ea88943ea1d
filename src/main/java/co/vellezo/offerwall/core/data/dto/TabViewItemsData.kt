/*
 * Holds a brand tab's header images and texts as decoded from JSON, with every field optional, and
 * maps them to AOBrand.
 */
package co.vellezo.offerwall.core.data.dto

import co.vellezo.offerwall.model.entity.AOBrand
import kotlinx.serialization.Serializable

/** What a brand tab shows above its ads. */
@Serializable
data class TabViewItemsData(
    val mainImage: String? = null,
    val iconImage: String? = null,
    val title: String? = null,
    val description: String? = null,
) {
    /**
     * Copies each field across unchanged, nulls included.
     */
    fun toEntity(): AOBrand = AOBrand(
        mainImage = mainImage,
        iconImage = iconImage,
        title = title,
        description = description,
    )
}
