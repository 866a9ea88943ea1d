package app.filter

/**
 * One cell of an image filter group: [id] is the option's query value, [filterImage] its image,
 * [filterLabel] its text, [selected] whether it is chosen.
 */
data class FilterImageViewEntity(
    val id: String?,
    val filterImage: String?,
    val filterLabel: String?,
    val selected: Boolean,
)
