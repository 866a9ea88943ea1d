/*
 * Tag repository that runs loading on the injected dispatcher. It keeps the tag list as JSON in
 * TagListPrefs and the last update time in SharedPrefs. getTags hands off to a new
 * TagsCacheLoader, which uses this instance's remote source and mutex, and turns any failure into
 * a logged empty list. setTags writes the encoded list directly.
 */
package co.vellezo.offerwall.core

import co.vellezo.offerwall.common.log.AOLogger
import co.vellezo.offerwall.core.data.dto.toDto
import co.vellezo.offerwall.core.data.repo.TagsRepository
import co.vellezo.offerwall.model.entity.AOTag
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.withContext
import kotlinx.serialization.encodeToString

internal class TagsRepositoryImpl(
    val tagsRemoteDataSource: TagsRemoteDataSource,
    val tagsLocalDataSource: TagsLocalDataSource,
    val coroutineDispatcher: CoroutineDispatcher,
) : TagsRepository {

    /**
     * Lives here rather than in the loaders, so every TagsCacheLoader built for this repository
     * locks the same mutex around its cache write and read-back.
     */
    val mutex = Mutex()

    override suspend fun fetchTags() =
        withContext(coroutineDispatcher) {
            TagListLoader(this@TagsRepositoryImpl).load()
        }

    /**
     * Read straight from SharedPrefs preferences, so it is null when preferences is unavailable or
     * nothing is stored.
     */
    override var tagLastUpdateAt: String?
        get() = SharedPrefs.preferences?.getString("tag_last_updated_at", null)
        set(updateAt) {
            SharedPrefs.TAG_LAST_UPDATED_AT.set(updateAt)
        }

    override suspend fun getTags(): List<AOTag> =
        try {
            withContext(coroutineDispatcher) {
                TagsCacheLoader(this@TagsRepositoryImpl).load()
            }
        } catch (error: Throwable) {
            val vellezoError =
                if (error is ServerErrorException) {
                    error.toVellezoException()
                } else {
                    error
                }
            AOLogger.e("getTags Error : ${vellezoError.message}")
            emptyList()
        }

    /**
     * Overwrites the stored list with the given tags; an empty input stores an empty JSON array.
     */
    override fun setTags(tags: List<AOTag>) {
        val tagDataList =
            tags.map { tag ->
                tag.toDto()
            }
        TagListPrefs.set(
            CoreJsonSettings.json.encodeToString(tagDataList),
        )
    }
}
