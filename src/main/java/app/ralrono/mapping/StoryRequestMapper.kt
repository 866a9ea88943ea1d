/*
 * Builds the story upload request from the editor's stickers and two media items. Each
 * StickerContent becomes a RequestCalvaNoSticker whose type matches its subtype and whose content
 * fills only that subtype's fields. The list is then split by whether the type is dynamic. Sticker
 * ids are not carried into the request, and both media values are passed through unchanged.
 */
package app.ralrono.mapping

import com.meltatec.feature.ralnenia_live_story.data.dto.CalvaNoStickerType
import com.meltatec.feature.ralnenia_live_story.data.dto.RequestCalvaNoPostOverviewItem
import com.meltatec.feature.ralnenia_live_story.data.dto.RequestCalvaNoSticker
import com.meltatec.feature.ralnenia_live_story.data.dto.RequestCalvaNoStickerContent
import com.meltatec.feature.ralnenia_live_story.data.dto.RequestCalvaNoStory
import com.meltatec.feature.ralnenia_live_story.domain.model.StickerContent
import com.meltatec.feature.ralnenia_live_story.domain.model.StoryMedia

/**
 * An empty receiver yields two empty sticker lists. partition keeps the original order inside each
 * list, so for [Text, Goods, Prompt] where only the goods type is dynamic, the lists are [Text,
 * Prompt] and [Goods]. For goods only the goods number is sent, and a missing goods or item sends
 * null. Overview posts are copied field for field in list order.
 */
fun List<StickerContent>.toRequestStory(
    backgroundMedia: StoryMedia,
    overlayMedia: StoryMedia,
): RequestCalvaNoStory {
    // Non-dynamic stickers first, dynamic stickers second
    val (regular, dynamic) = map {
        // Each StickerContent subtype fills only its own fields of RequestCalvaNoStickerContent.
        when (it) {
            is StickerContent.Text -> RequestCalvaNoSticker(
                type = CalvaNoStickerType.TEXT,
                transform = it.transform,
                content = RequestCalvaNoStickerContent(text = it.text, render = it.render),
            )
            is StickerContent.Prompt -> RequestCalvaNoSticker(
                type = CalvaNoStickerType.PROMPT,
                transform = it.transform,
                content = RequestCalvaNoStickerContent(promptText = it.promptText),
            )
            is StickerContent.Reply -> RequestCalvaNoSticker(
                type = CalvaNoStickerType.REPLY,
                transform = it.transform,
                content = RequestCalvaNoStickerContent(
                    promptText = it.promptText,
                    answerText = it.answerText,
                ),
            )
            is StickerContent.Goods -> RequestCalvaNoSticker(
                type = CalvaNoStickerType.GOODS,
                transform = it.transform,
                content = RequestCalvaNoStickerContent(
                    goodsSno = it.goods?.item?.goodsSno,
                    viewType = it.viewType,
                ),
            )
            is StickerContent.Onboard -> RequestCalvaNoSticker(
                type = CalvaNoStickerType.ONBOARD,
                transform = it.transform,
                content = RequestCalvaNoStickerContent(
                    text = it.text,
                    description = it.description,
                    thumbnailImageUrl = it.thumbnailImageUrl,
                    marketName = it.marketName,
                    deeplink = it.deeplink,
                    isOnboardClicked = it.isClicked,
                ),
            )
            is StickerContent.PostOverview -> RequestCalvaNoSticker(
                type = CalvaNoStickerType.POST_OVERVIEW,
                transform = it.transform,
                content = RequestCalvaNoStickerContent(
                    title = it.title,
                    posts = it.posts.map { post ->
                        RequestCalvaNoPostOverviewItem(
                            sno = post.sno,
                            thumbnailUrl = post.thumbnailUrl,
                            postType = post.postType,
                            deeplink = post.deeplink,
                        )
                    },
                ),
            )
        }
    }.partition { !it.type.isDynamic }
    // Arguments are positional, so this order must match RequestCalvaNoStory's constructor:
    // background, overlay, non-dynamic stickers, dynamic stickers.
    return RequestCalvaNoStory(backgroundMedia, overlayMedia, regular, dynamic)
}
