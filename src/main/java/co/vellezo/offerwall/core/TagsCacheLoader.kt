/*
 * Loads tags cache-first. It decodes the JSON list stored under "tag_list" in TagListPrefs. When
 * nothing is stored, it fetches from the repository's remote source, writes the encoded list, then
 * reads it back, doing both under the repository's mutex.
 */
package co.vellezo.offerwall.core

import co.vellezo.offerwall.core.data.dto.TagData
import co.vellezo.offerwall.model.entity.AOTag
import kotlinx.coroutines.sync.withLock
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.encodeToString

internal class TagsCacheLoader(private val repository: TagsRepositoryImpl) {

    suspend fun load(): List<AOTag> {
        val tags = readCachedTags()

        if (tags != null) {
            return tags.map { it.toEntity() }
        }

        // Nothing stored yet: fetch from the server and cache the result before reading it back.
        val tagsData = repository.tagsRemoteDataSource.fetchTags()
        repository.mutex.withLock {
            TagListPrefs.set(
                CoreJsonSettings.json.encodeToString(tagsData.tags)
            )
        }

        return repository.mutex.withLock {
            val data = readCachedTags()
                ?: throw NullPointerException("Tags Local Data is null")
            data.map { it.toEntity() }
        }
    }

    /**
     * Null when preferences is unavailable or no list is stored; malformed JSON makes
     * decodeFromString throw.
     */
    private fun readCachedTags(): List<TagData>? =
        TagListPrefs.preferences?.getString("tag_list", null)?.let { json ->
            CoreJsonSettings.json.decodeFromString<List<TagData>>(json)
        }
}
