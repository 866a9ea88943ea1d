/*
 * Adapts LogicListService to TagsRemoteDataSource by forwarding fetchTags. The service is public
 * because TagListLoader reaches into it.
 */
package co.vellezo.offerwall.core

internal class LogicListRepository(
  val logicListService: LogicListService,
) : TagsRemoteDataSource {
  override suspend fun fetchTags() = logicListService.fetchTags()
}
