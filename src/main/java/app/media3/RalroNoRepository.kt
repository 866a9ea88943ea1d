package app.media3

import app.story2.StoryService
import com.meltatec.feature.commerce.domain.entity.goods.GoodsCore
import com.meltatec.feature.commerce.domain.entity.goods.LoggableGoodsItem
import com.meltatec.feature.ralnenia_live_story.data.api.CalvaNoStoryAPI
import com.meltatec.feature.ralnenia_live_story.data.dto.CalvaNoStoryActionType
import com.meltatec.feature.ralnenia_live_story.data.dto.RequestCalvaNoOnboardStickerClick
import com.meltatec.feature.ralnenia_live_story.data.dto.RequestCalvaNoPromptAnswer
import com.meltatec.feature.ralnenia_live_story.data.dto.RequestCalvaNoStoryGoods
import com.meltatec.feature.ralnenia_live_story.data.dto.RequestCalvaNoStoryUpdate
import com.meltatec.feature.ralnenia_live_story.data.dto.RequestCalvaNoStoryUpload
import com.meltatec.feature.ralnenia_live_story.domain.model.StoryContentVisibility
import com.meltatec.feature.ralnenia_live_story.domain.model.StoryMedia
import app.ralrono.mapping.toDomainSticker
import app.ralrono.mapping.StoryRequestMapper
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
     * The API client is obtained once per repository instance and reused by every call below.
     */
    private val api: CalvaNoStoryAPI = apiProvider.get(CalvaNoStoryAPI::class.java)

    override suspend fun clickOnboard(storyId: Long, stickerId: Long) {
        api.clickOnboard(
            storyId,
            RequestCalvaNoOnboardStickerClick(stickerId)
        )
    }

    override suspend fun fetchStoryDetail(storyId: Long) {
        api.readStory(storyId)
    }

    override suspend fun updateMediaList(
        storyId: Long,
        items: List<LoggableGoodsItem<GoodsCore>>
    ) {
        api.removeStoryGoods(
            storyId,
            RequestCalvaNoStoryGoods(
                items
            )
        )
    }

    override suspend fun createStory(
        storyId: Long,
        media: StoryMedia,
        media1: StoryMedia,
        parentId: Long?,
        items: List<LoggableGoodsItem<GoodsCore>>
    ): UploadedStoryResult {
        // The uploaded story's number is taken from the server response, not from the storyId
        // passed in.
        return UploadedStoryResult(
            storySno = api.uploadStory(
                RequestCalvaNoStoryUpload(
                    storyId,
                    parentId,
                    StoryRequestMapper.toRequestStory(items,media, media1)
                )
            ).storySno
        )
    }

    override suspend fun fetchReplies(storyId: Long) {
        api.reportStoryGoods(storyId)
    }

    override suspend fun updateVisibility(
        storyId: Long,
        hasOlderStory: Boolean?,
        parentId: Set<String>?
    ): StorySummary {
        // A null set is passed on as null rather than as an empty list. A non-null set becomes a
        // list in the set's own iteration order.
        val result = api.getStorySummary(
            storyId,
            hasOlderStory,
            parentId?.toList()
        )
        return StorySummary(
            name = result.profileInfo.name,
            profileImageUrl = result.profileInfo.profileImageUrl,
            deeplink = result.profileInfo.deeplink,
            storyTotalCount = result.storyTotalCount,
            startIndex = result.startIndex,
            storyList = result.storyList.map {
                // A story whose mute flag is missing is treated as muted.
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
        api.unlikeStory(storyId)
    }

    override suspend fun reportStory(storyId: Long) {
        api.deleteStory(storyId)
    }

    override suspend fun fetchStoryByTag(storyId: Long, answerText: String): Long {
        return api.postPromptAnswer(
            RequestCalvaNoPromptAnswer(
                storyId,
                answerText
            )
        ).answerSno
    }

    override suspend fun fetchViewers(storyId: Long): List<StoryTaggedGoods> {
        return api
            .getStoryGoods(
                storyId
            )
            .goodsList
            .mapNotNull {
                // Entries with no goods are dropped, so the result can be shorter than the
                // server's list, or empty.
                StoryTaggedGoods(
                    data = it.goods ?: return@mapNotNull null,
                    sourceType = it.sourceType,
                )
            }
    }

    override suspend fun replaceMedia(
        storyId: Long,
        mediaId: Long,
        media: StoryMedia,
        media1: StoryMedia,
        items: List<LoggableGoodsItem<GoodsCore>>
    ): UploadedStoryResult {
        val response = api.updateStory(
            storyId,
            RequestCalvaNoStoryUpdate(
                mediaId,
                StoryRequestMapper.toRequestStory(items, media, media1)
            )
        )
        return UploadedStoryResult(
            response.storySno
        )
    }

    override suspend fun fetchLikes(storyId: Long): StoryViewerDetail {
        val result = api.getStory(storyId)
        // A missing visibility falls back to a default-constructed value, and missing buttons or
        // tags fall back to empty lists. This keeps the detail free of nulls for those fields.
        return StoryViewerDetail(
            backgroundMedia = result.story.backgroundMedia,
            overlayMedia = result.story.overlayMedia,
            createdAt = result.story.createdAt,
            viewedUserCount = result.story.viewedUserCount,
            isLiked = result.story.isLiked,
            stickers = (result.story.stickers + result.story.dynamicStickers)
                .map {
                    // Static stickers come before dynamic ones in the combined list, and the
                    // mapper receives them in that order.
                    it.toDomainSticker()
                },
            reportsDeeplink = result.reportsDeeplink,
            contentVisibility = result.story.contentVisibility ?: StoryContentVisibility(),
            buttons = result.buttons?.map {
                // A blank or missing button type becomes null. Consumers can therefore check for
                // null alone.
                StoryActionButton(
                    type = it.type?.takeIf { type -> type.isNotBlank() },
                    title = it.title,
                    iconUrl = it.iconUrl,
                    apiUrl = it.apiUrl,
                )
            } ?: emptyList(),
            market = result.market,
            tags = result.contentTagList ?: emptyList()
        )
    }

    override suspend fun updateStoryOrder(storyId: Long) {
        api.likeStory(storyId)
    }

    /**
     * The answer fields are copied one to one from the response, with no defaults applied.
     */
    override suspend fun markStoryRead(storyId: Long): AnswerDetail {
        return api.getAnswer(
            storyId
        ).let {
            AnswerDetail(
                sno = it.sno,
                sourcePromptText = it.sourcePromptText,
                answerText = it.answerText,
                sourceStorySno = it.sourceStorySno
            )
        }
    }

    override suspend fun postStoryAction(action: String): SheetMessage? {
        val result = api.postStoryAction(
            action
        )
        // Used as an expression, this when must cover every action type and null. A new action
        // type would fail to compile here until it is handled.
        return when(result.response?.type) {
            // A toast with no message yields null, the same as having no action at all.
            CalvaNoStoryActionType.TOAST -> result.response?.data?.message?.let(SheetMessage::Toast)
            // A bottom sheet is built whenever data is present. A missing title or description
            // becomes an empty string, while a missing button stays null.
            CalvaNoStoryActionType.BOTTOM_SHEET -> result.response?.data?.let {
                SheetMessage.BottomSheet(
                    thumbnail = it.thumbnailUrl,
                    title = it.title ?: "",
                    subtitle = it.description ?: "",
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

    override suspend fun addStoryGoods(
        storyId: Long,
        items: List<LoggableGoodsItem<GoodsCore>>
    ) {
        api.addStoryGoods(
            storyId,
            RequestCalvaNoStoryGoods(
                items
            )
        )
    }
}
