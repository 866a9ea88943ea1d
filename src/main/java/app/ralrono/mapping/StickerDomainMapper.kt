/*
 * Converts a sticker response into the StickerContent subtype chosen by its type. It copies sno as
 * the id and copies the transform unchanged, and it fills missing content values with defaults.
 * Nullable text fields become empty strings. A missing render or view type falls back to
 * TextStickerRender.Default or StickerKind.DETAIL. Onboard clicked status is true only when the
 * flag is exactly true.
 */
package app.ralrono.mapping

import com.meltatec.feature.ralnenia_live_story.data.dto.CalvaNoStickerType
import com.meltatec.feature.ralnenia_live_story.data.dto.ResponseCalvaNoSticker
import com.meltatec.feature.ralnenia_live_story.domain.model.StickerContent
import com.meltatec.feature.ralnenia_live_story.domain.model.TextStickerRender
import story.StickerKind
import story.StoryOverviewPost

/**
 * The when has no else branch, so it must name every CalvaNoStickerType constant to compile.
 */
fun ResponseCalvaNoSticker.toDomainSticker(): StickerContent = when (type) {
    CalvaNoStickerType.TEXT -> StickerContent.Text(
        id = sno,
        transform = transform,
        text = content.text.orEmpty(),
        render = content.render ?: TextStickerRender.Default,
    )
    CalvaNoStickerType.PROMPT -> StickerContent.Prompt(
        id = sno,
        transform = transform,
        promptText = content.promptText.orEmpty(),
    )
    CalvaNoStickerType.REPLY -> StickerContent.Reply(
        id = sno,
        transform = transform,
        promptText = content.promptText.orEmpty(),
        answerText = content.answerText.orEmpty(),
    )
    // Goods content is passed through without a default, unlike the view type.
    CalvaNoStickerType.GOODS -> StickerContent.Goods(
        id = sno,
        transform = transform,
        goods = content.goods,
        viewType = content.viewType ?: StickerKind.DETAIL,
    )
    CalvaNoStickerType.ONBOARD -> StickerContent.Onboard(
        id = sno,
        transform = transform,
        thumbnailImageUrl = content.thumbnailImageUrl.orEmpty(),
        text = content.text.orEmpty(),
        description = content.description.orEmpty(),
        marketName = content.marketName.orEmpty(),
        deeplink = content.deeplink.orEmpty(),
        isClicked = content.isOnboardClicked == true,
    )
    CalvaNoStickerType.POST_OVERVIEW -> StickerContent.PostOverview(
        id = sno,
        transform = transform,
        title = content.title.orEmpty(),
        posts = content.posts.orEmpty().map {
            // A missing post list maps to an empty list; each post keeps its sno, thumbnail and
            // type, and only its deeplink gets an empty default.
            StoryOverviewPost(
                sno = it.sno,
                thumbnailUrl = it.thumbnailUrl,
                postType = it.postType,
                deeplink = it.deeplink.orEmpty(),
            )
        },
    )
}
