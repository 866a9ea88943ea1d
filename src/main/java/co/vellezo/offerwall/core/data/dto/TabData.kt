/*
 * Turns a serialized tab record into a domain tab, attaching a caller-supplied ad list and
 * choosing the tab variant from its display type.
 */
package co.vellezo.offerwall.core.data.dto

import co.vellezo.offerwall.core.data.enums.AdListDisplayTypeIdData
import co.vellezo.offerwall.model.entity.AOAd
import co.vellezo.offerwall.model.entity.AOTab
import kotlinx.serialization.Serializable

/**
 * Defaults let a record that lacks tags, display type or view items still deserialize, as an empty
 * list, NORMAL and null.
 */
@Serializable
data class TabData(
    val id: Int,
    val name: String,
    val slug: String,
    val tags: List<TagData> = emptyList(),
    val adListDisplayTypeId: AdListDisplayTypeIdData = AdListDisplayTypeIdData.NORMAL,
    val viewItems: TabViewItemsData? = null
) {
    /**
     * Tags are converted once before the branch, and both variants reuse that list; the ads are
     * passed through as given.
     */
    internal fun toEntity(ads: List<AOAd>): AOTab {
        val dTags = tags.map { it.toEntity() }
        return when (adListDisplayTypeId) {
            AdListDisplayTypeIdData.NORMAL -> AOTab.Normal(id, name, slug, dTags, ads)
            AdListDisplayTypeIdData.BRAND -> {
                // A brand tab without view items falls back to a normal tab
                viewItems?.let {
                    AOTab.Brand(id, name, slug, dTags, ads, it.toEntity())
                } ?: AOTab.Normal(id, name, slug, dTags, ads)
            }
        }
    }
}
