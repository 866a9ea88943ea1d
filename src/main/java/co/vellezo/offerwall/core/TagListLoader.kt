/*
 * Fetches tags straight from the service behind the repository's remote source and maps each to an
 * AOTag.
 */
package co.vellezo.offerwall.core

import co.vellezo.offerwall.core.data.dto.TagData
import co.vellezo.offerwall.model.entity.AOTag

internal class TagListLoader(
  private val tagsRepository: TagsRepositoryImpl
) {

  suspend fun load(): List<AOTag> {
    // This cast throws unless the repository's remote source is a LogicListRepository.
    val remoteDataSource = tagsRepository.tagsRemoteDataSource as LogicListRepository
    return remoteDataSource.logicListService.fetchTags().tags.map(TagData::toEntity)
  }
}
