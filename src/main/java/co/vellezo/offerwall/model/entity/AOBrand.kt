package co.vellezo.offerwall.model.entity

/**
 * Defines a entity class that contains information for a brand.
 *
 * @constructor Creates a AOBrand entity.
 *
 * @property mainImage defines a main image url string.
 * @property iconImage defines a icon image url string.
 * @property title defines a brand title string.
 * @property description defines a brand description string.
 */
data class AOBrand(
    val mainImage: String?,
    val iconImage: String?,
    val title: String?,
    val description: String?
)
