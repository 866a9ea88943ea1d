/*
 * Implements StoryService by forwarding each call to a CalvaNoStoryAPI client and converting
 * between domain types and request or response DTOs. Arguments are wrapped in request bodies on
 * the way out. Responses are reduced to domain types, with defaults filled in for missing fields:
 * true for mute, empty lists, empty strings or a default StoryContentVisibility. The only shared
 * state is the API client, and the methods need no particular call order.
 */
package app.media3

import app.story2.StoryService
import com.meltatec.feature.ralnenia_live_story.data.api.CalvaNoStoryAPI
import com.meltatec.feature.ralnenia_live_story.data.dto.CalvaNoStoryActionType
import com.meltatec.feature.ralnenia_live_story.data.dto.RequestCalvaNoOnboardStickerClick
import com.meltatec.feature.ralnenia_live_story.data.dto.RequestCalvaNoPromptAnswer
import com.meltatec.feature.ralnenia_live_story.data.dto.RequestCalvaNoStoryGoods
import com.meltatec.feature.ralnenia_live_story.data.dto.RequestCalvaNoStoryUpdate
import com.meltatec.feature.ralnenia_live_story.data.dto.RequestCalvaNoStoryUpload
import com.meltatec.feature.ralnenia_live_story.domain.model.StickerContent
import com.meltatec.feature.ralnenia_live_story.domain.model.StoryContentVisibility
import com.meltatec.feature.ralnenia_live_story.domain.model.StoryMedia
import app.ralrono.mapping.toDomainSticker
import app.ralrono.mapping.toRequestStory
import network.ApiProvider
import story.AnswerDetail
import story.SheetMessage
import story.StoryActionButton
import story.StoryActionSheetButton
import story.StorySummary
import story.StoryTaggedGoods
import story.StoryViewerDetail
import story.StoryViewerSummaryItem
import story.UploadedStoryResult

class RalroNoRepository(
    apiProvider: ApiProvider
) : StoryService {

    /**
     * Created once at construction and reused by every method.
     */
    private val api: CalvaNoStoryAPI = apiProvider.get(CalvaNoStoryAPI::class.java)

    /**
     * Sends the sticker id inside a click request body for the given story and returns nothing.
     */
    override suspend fun clickOnboard(storyId: Long, stickerId: Long) {
        api.clickOnboard(
            storyId,
            RequestCalvaNoOnboardStickerClick(stickerId)
        )
    }

    /**
     * Issues a read request for the story; any response is discarded.
     */
    override suspend fun markStoryViewed(storyId: Long) {
        api.readStory(storyId)
    }

    override suspend fun deleteTaggedGoods(
        storyId: Long,
        items: List<Long>
    ) {
        // Wraps the goods ids in one request body and sends it as a removal for the story.
        api.removeStoryGoods(
            storyId,
            RequestCalvaNoStoryGoods(
                items
            )
        )
    }

    override suspend fun createStory(
        eventId: Long,
        mediaRequest: StoryMedia,
        overlayMedia: StoryMedia,
        validUntil: Long?,
        mediaItems: List<StickerContent>
    ): UploadedStoryResult {
        // Builds the upload from the event id, the optional expiry and the stickers.
        // toRequestStory converts the stickers together with the background and overlay media.
        // Only storySno is kept from the response.
        return UploadedStoryResult(
            storySno = api.uploadStory(
                RequestCalvaNoStoryUpload(
                    eventId,
                    validUntil,
                    mediaItems.toRequestStory(mediaRequest, overlayMedia)
                )
            ).storySno
        )
    }

    override suspend fun fetchReplies(storyId: Long) {
        // Calls reportStoryGoods for the story and discards the result.
        api.reportStoryGoods(storyId)
    }

    override suspend fun updateVisibility(
        profileSno: Long,
        includeExpired: Boolean?,
        storySnos: Set<Long>?
    ): StorySummary {
        // A null id set stays null; a non-null set is sent as a list in the set's iteration order.
        val result = api.getStorySummary(
            profileSno,
            includeExpired,
            storySnos?.toList()
        )
        // Profile fields from the nested profileInfo are flattened into the summary alongside the
        // count and start index.
        return StorySummary(
            profileName = result.profileInfo.name,
            profileImageUrl = result.profileInfo.profileImageUrl,
            profileDeeplink = result.profileInfo.deeplink,
            storyTotalCount = result.storyTotalCount,
            startIndex = result.startIndex,
            storyList = result.storyList.map {
                // A null isMuted becomes true, so an item plays muted unless the response says
                // otherwise.
                StoryViewerSummaryItem(
                    sno = it.sno,
                    backgroundMedia = it.backgroundMedia,
                    overlayMedia = it.overlayMedia,
                    isMuted = it.isMuted ?: true
                )
            }
        )
    }

    override suspend fun deleteStory(storyId: Long) {
        // Sends an unlike request for the story.
        api.unlikeStory(storyId)
    }

    override suspend fun reportStory(storyId: Long) {
        // Sends a delete request for the story.
        api.deleteStory(storyId)
    }

    override suspend fun fetchStoryByTag(promptSno: Long, answerText: String): Long {
        // Posts the prompt answer and returns the answerSno the server assigns.
        return api.postPromptAnswer(
            RequestCalvaNoPromptAnswer(
                promptSno,
                answerText
            )
        ).answerSno
    }

    override suspend fun fetchGoods(storyId: Long): List<StoryTaggedGoods> {
        return api
            .getStoryGoods(
                storyId
            )
            .goodsList
            .mapNotNull {
                // Entries with null goods are dropped by returning null from the mapNotNull
                // lambda. For example, three entries where one has null goods give two items.
                StoryTaggedGoods(
                    goods = it.goods ?: return@mapNotNull null,
                    sourceType = it.sourceType,
                )
            }
    }

    override suspend fun replaceMedia(
        storyId: Long,
        mediaId: Long,
        mediaRequest: StoryMedia,
        overlayMedia: StoryMedia,
        mediaItems: List<StickerContent>
    ): UploadedStoryResult {
        // Updates the media identified by mediaId, using the same sticker and media conversion as
        // createStory, and returns the resulting storySno.
        val response = api.updateStory(
            storyId,
            RequestCalvaNoStoryUpdate(
                mediaId,
                mediaItems.toRequestStory(mediaRequest, overlayMedia)
            )
        )
        return UploadedStoryResult(
            response.storySno
        )
    }

    override suspend fun fetchStoryDetail(storyId: Long): StoryViewerDetail {
        val result = api.getStory(storyId)
        return StoryViewerDetail(
            backgroundMedia = result.story.backgroundMedia,
            overlayMedia = result.story.overlayMedia,
            createdAt = result.story.createdAt,
            viewedUserCount = result.story.viewedUserCount,
            isLiked = result.story.isLiked,
            stickers = (result.story.stickers + result.story.dynamicStickers)
                .map {
                    it.toDomainSticker()
                },
            reportsDeeplink = result.reportsDeeplink,
            contentVisibility = result.story.contentVisibility ?: StoryContentVisibility(),
            buttons = result.buttons?.map {
                StoryActionButton(
                    needsType = it.type?.takeIf { type -> type.isNotBlank() },
                    title = it.title,
                    iconUrl = it.iconUrl,
                    apiUrl = it.apiUrl,
                )
            } ?: emptyList(),
            market = result.market,
            contentTags = result.contentTagList ?: emptyList()
        )
    }

    override suspend fun updateStoryOrder(storyId: Long) {
        // Sends a like request for the story.
        api.likeStory(storyId)
    }

    override suspend fun markStoryRead(answerSno: Long): AnswerDetail {
        return api.getAnswer(
            answerSno
        ).let {
            // Copies the answer fields, renaming sno to answerSno.
            AnswerDetail(
                answerSno = it.sno,
                sourcePromptText = it.sourcePromptText,
                answerText = it.answerText,
                sourceStorySno = it.sourceStorySno
            )
        }
    }

    override suspend fun postStoryAction(apiUrl: String): SheetMessage? {
        val result = api.postStoryAction(
            apiUrl
        )
        // Returns null when the response or its type is missing. A toast with no message also
        // gives null, as does a bottom sheet with no data, so callers get null whenever nothing
        // can be shown.
        return when(result.response?.type) {
            CalvaNoStoryActionType.TOAST -> result.response?.data?.message?.let(SheetMessage::Toast)
            CalvaNoStoryActionType.BOTTOM_SHEET -> result.response?.data?.let {
                // A missing title or description becomes an empty string, and a button is attached
                // only when the response contains one.
                SheetMessage.BottomSheet(
                    thumbnailUrl = it.thumbnailUrl,
                    title = it.title ?: "",
                    description = it.description ?: "",
                    button = it.button?.let { button ->
                        StoryActionSheetButton(
                            button.title,
                            button.apiUrl
                        )
                    }
                )
            }
            null -> null
        }
    }

    override suspend fun addGoods(
        storyId: Long,
        items: List<Long>
    ) {
        // Wraps the goods ids in one request body and sends it as an addition for the story.
        api.addStoryGoods(
            storyId,
            RequestCalvaNoStoryGoods(
                items
            )
        )
    }
}
