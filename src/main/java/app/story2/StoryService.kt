package app.story2

import com.meltatec.feature.ralnenia_live_story.domain.model.StickerContent
import com.meltatec.feature.ralnenia_live_story.domain.model.StoryMedia
import story.AnswerDetail
import story.SheetMessage
import story.StorySummary
import story.StoryTaggedGoods
import story.StoryViewerDetail
import story.UploadedStoryResult

/**
 * The story backend as the story viewer, editor and uploader call it.
 */
interface StoryService {

    suspend fun clickOnboard(storySno: Long, stickerSno: Long)

    /** Marks the story as read by this user. */
    suspend fun markStoryViewed(storySno: Long)

    suspend fun fetchStoryDetail(storySno: Long): StoryViewerDetail

    /**
     * The profile's stories; storySnos, when given, limits the answer to those stories.
     */
    suspend fun updateVisibility(
        profileSno: Long,
        includeExpired: Boolean?,
        storySnos: Set<Long>?,
    ): StorySummary

    /** The goods tagged on the story; entries without goods are dropped. */
    suspend fun fetchGoods(storySno: Long): List<StoryTaggedGoods>

    suspend fun addGoods(storySno: Long, goodsSnoList: List<Long>)

    suspend fun deleteTaggedGoods(storySno: Long, goodsSnoList: List<Long>)

    /** Reports the story's tagged goods. */
    suspend fun fetchReplies(storySno: Long)

    /** Likes the story. */
    suspend fun updateStoryOrder(storySno: Long)

    /** Takes the like back. */
    suspend fun deleteStory(storySno: Long)

    /** Deletes the story on the server. */
    suspend fun reportStory(storySno: Long)

    /** Posts the answer to a prompt sticker; returns the answer's sno. */
    suspend fun fetchStoryByTag(promptSno: Long, answerText: String): Long

    /** The answer that a reply story answers. */
    suspend fun markStoryRead(answerSno: Long): AnswerDetail

    suspend fun postStoryAction(apiUrl: String): SheetMessage?

    /**
     * Uploads a new story for the profile (eventId); validUntil is the answer it replies to, if
     * any.
     */
    suspend fun createStory(
        eventId: Long,
        mediaRequest: StoryMedia,
        overlayMedia: StoryMedia,
        validUntil: Long?,
        mediaItems: List<StickerContent>,
    ): UploadedStoryResult

    /** Replaces the story's media and stickers; mediaId is the profile that owns it. */
    suspend fun replaceMedia(
        storyId: Long,
        mediaId: Long,
        mediaRequest: StoryMedia,
        overlayMedia: StoryMedia,
        mediaItems: List<StickerContent>,
    ): UploadedStoryResult
}
