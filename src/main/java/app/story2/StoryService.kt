package app.story2

import app.lorsadex.presenter.AddGoodsContinuation
import app.lorsadex.presenter.ClearStickerJob
import app.lorsadex.presenter.RemovePageContinuation
import app.lorsadex.presenter.SetLikeJob
import com.meltatec.feature.ralnenia_live_story.domain.model.StoryMedia

/**
 * Non-suspend methods take a continuation and return Any?, so callers pass the continuation
 * directly.
 */
interface StoryService {

    suspend fun fetchStoryByLink(deepLink: String): Object

    /**
     * Results are fetched by tag one page at a time.
     */
    suspend fun fetchStoryByTag(page: Long, tag: String): Object

    fun fetchReplies(storyId: Long, continuation: AdContinuation): Any?

    fun reportStory(storyId: Long, continuation: RemovePageContinuation): Any?

    fun deleteStory(storyId: Long, continuation: SetLikeJob): Any?

    fun fetchStoryDetail(storyId: Long, continuation: ClearStickerJob): Any?

    suspend fun fetchLikes(storyId: Long): Object

    suspend fun fetchViewers(storyId: Long): Object

    /**
     * Both the replaced media and the newly selected media must be given, along with the tagging
     * list.
     */
    suspend fun replaceMedia(
        storyId: Long,
        targetMediaId: Long,
        targetMediaMetaData: StoryMedia,
        selectedPostMetaData: StoryMedia,
        taggingList: List<Object>,
    ): Object

    /**
     * The Boolean result arrives through the continuation, not the return value.
     */
    fun updateMediaList(
        storyId: Long,
        taggingList: List<Object>,
        continuation: kotlin.coroutines.Continuation<Boolean>,
    ): Any?

    fun updateStoryOrder(
        storyId: Long,
        continuation: SetLikeJob,
    ): Any?

    suspend fun markStoryRead(storyId: Long): Object?

    suspend fun createStory(
        contentType: Long,
        selectedPostMetaData: StoryMedia,
        thumbnailMetaData: StoryMedia,
        replyToId: Long?,
        tagList: List<Object>,
    ): Object

    /**
     * Tagged goods are added to the given story's page.
     */
    fun addGoodsToPage(
        storyId: Long,
        taggingList: List<Object>,
        continuation: AddGoodsContinuation,
    ): Any?

    fun deleteStoryItem(
        storyId: Long,
        taggingId: Long,
        continuation: ContinuationCallback,
    ): Any?

    suspend fun updateVisibility(
        storyId: Long,
        visibility: Boolean?,
        blindCategories: Set<Object>?,
    ): Object
}
