/*
 * Pairs a tag list with its last-update time; the Date needs a contextual serializer registered.
 */
package co.vellezo.offerwall.core.data.dto

import kotlinx.serialization.Contextual
import kotlinx.serialization.Serializable
import java.util.Date

@Serializable
internal data class TagsData(
    val tags: List<TagData>,
    @Contextual val lastUpdatedAt: Date,
)
