package co.vellezo.offerwall.core.data.repo

import co.vellezo.offerwall.model.entity.AOTag

/** The ad tags, cached on the device and refreshed when the server says they changed. */
interface TagsRepository {
    /** When the cached tags were last updated on the server, null when unknown. */
    var tagLastUpdateAt: String?

    /** Loads the tags from the server. */
    suspend fun fetchTags(): List<AOTag>

    /** The cached tags, loaded from the server when none are cached. */
    suspend fun getTags(): List<AOTag>

    /** Replaces the cached tags. */
    fun setTags(tags: List<AOTag>)
}
