package co.vellezo.offerwall.core.data.dto

import co.vellezo.offerwall.model.entity.AOTag
import kotlinx.serialization.Serializable

/** A tag as the server sends it and as it is cached on the device. */
@Serializable
data class TagData(
    val id: Int,
    val name: String,
    val slug: String,
) {
    fun toEntity(): AOTag = AOTag(id = id, name = name, slug = slug)
}

/** The tag as cached data; the selection state is not kept. */
fun AOTag.toDto(): TagData = TagData(id = id, name = name, slug = slug)
