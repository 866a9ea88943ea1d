/*
 * Places stickers over a measured box in Compose. StickerList records the box size through
 * onGloballyPositioned and, once that size is non-zero, sends goods, onboard and post-overview
 * stickers by type to their own item composables, each under key(sticker.id). Each item turns the
 * size into float offset limits for renderSticker. It attaches trackDisplayDefaults, with a
 * retained holder, and any click handling only while isVisible is true, so hidden stickers render
 * without them. Callbacks pass down from StickerList unchanged.
 */
@file:JvmName("StickerComposables")

package story.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.runtime.key
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.unit.IntSize
import app.compose.state.RetainedHolderProvider
import app.compose.state.trackDisplayDefaults
import app.ralrono.sticker.renderSticker
import app.ui.clickableThrottle
import com.meltatec.feature.ralnenia_live_story.domain.model.StickerContent
import commerce.goods.GoodsItemPresenter
import story.StoryOverviewPost

@Composable
private fun GoodsStickerItem(
    sticker: StickerContent.Goods,
    containerSize: IntSize,
    goods: GoodsItemPresenter?,
    isVisible: Boolean
) {
    val displayHolder = RetainedHolderProvider.retainedHolder()
    // The container's pixel size becomes the offset limit; for example, a 1080x1920 box gives
    // maxOffsetX 1080f and maxOffsetY 1920f.
    val widthPx = containerSize.width.toFloat()
    val heightPx = containerSize.height.toFloat()

    // A missing presenter or a hidden list gives a bare Modifier. Otherwise trackDisplayDefaults
    // keys on goods and its lambda calls goods.select(), and a throttled click calls
    // goods.setPosition(null).
    val mod = when {
        goods == null || !isVisible -> Modifier
        else -> Modifier
            .trackDisplayDefaults(goods, displayHolder) { goods.select() }
            .clickableThrottle(enabled = true) { goods.setPosition(null) }
    }
    renderSticker(
        sticker = sticker,
        maxOffsetX = widthPx,
        maxOffsetY = heightPx,
        gestureModifier = mod
    )
}

/**
 * Unlike the goods item, visibility alone decides the modifier here, and each of the three
 * callbacks receives this sticker.
 */
@Composable
private fun OnboardStickerItem(
    sticker: StickerContent.Onboard,
    containerSize: IntSize,
    isVisible: Boolean,
    onDisplay: (StickerContent.Onboard) -> Unit,
    onOpen: (StickerContent.Onboard) -> Unit,
    onClickDeeplink: (StickerContent.Onboard) -> Unit
) {
    val displayHolder = RetainedHolderProvider.retainedHolder()
    val widthPx = containerSize.width.toFloat()
    val heightPx = containerSize.height.toFloat()

    // Only a visible sticker gets trackDisplayDefaults, keyed on sticker.id with onDisplay as its
    // lambda, and the throttled click handler below.
    val mod = when {
        !isVisible -> Modifier
        else -> Modifier
            .trackDisplayDefaults(sticker.id, displayHolder) { onDisplay(sticker) }
            .clickableThrottle(enabled = false) {
                // An already clicked onboard sticker follows its deeplink, otherwise it opens
                if (sticker.isClicked) onClickDeeplink(sticker)
                else onOpen(sticker)
            }
    }
    renderSticker(
        sticker = sticker,
        maxOffsetX = widthPx,
        maxOffsetY = heightPx,
        gestureModifier = mod
    )
}

@Composable
private fun OverviewStickerItem(
    sticker: StickerContent.PostOverview,
    containerSize: IntSize,
    isVisible: Boolean,
    onDisplay: (StickerContent.PostOverview) -> Unit,
    onClickOverviewPost: (StoryOverviewPost, Int) -> Unit
) {
    val displayHolder = RetainedHolderProvider.retainedHolder()
    val widthPx = containerSize.width.toFloat()
    val heightPx = containerSize.height.toFloat()

    // The modifier carries only display tracking here; onClickOverviewPost reaches renderSticker
    // as renderPostOverviewSticker only while visible, and null otherwise.
    val mod = when {
        !isVisible -> Modifier
        else -> Modifier.trackDisplayDefaults(sticker.id, displayHolder) { onDisplay(sticker) }
    }
    renderSticker(
        sticker = sticker,
        maxOffsetX = widthPx,
        maxOffsetY = heightPx,
        gestureModifier = mod,
        renderPostOverviewSticker = if (isVisible) onClickOverviewPost else null
    )
}

/**
 * goodsCardStateOf is invoked during composition for each goods sticker, so it runs again on every
 * recomposition of the list.
 */
@Composable
internal fun StickerList(
    stickers: List<StickerContent>,
    goodsCardStateOf: (StickerContent) -> GoodsItemPresenter,
    onDisplayOnboard: (StickerContent.Onboard) -> Unit,
    onOpenOnboard: (StickerContent.Onboard) -> Unit,
    onClickOnboardDeeplink: (StickerContent.Onboard) -> Unit,
    onDisplayOverviewSticker: (StickerContent.PostOverview) -> Unit,
    onClickOverviewPost: (StoryOverviewPost, Int) -> Unit,
    isVisible: Boolean,
    modifier: Modifier
) {
    // The remembered size starts at IntSize.Zero. onGloballyPositioned writes the measured size
    // after layout, and a changed value recomposes the Box so the stickers below get placed.
    val containerSize = remember { mutableStateOf(IntSize.Zero) }
    Box(
        modifier = modifier.onGloballyPositioned { containerSize.value = it.size },
        contentAlignment = Alignment.TopStart
    ) {
        // Stickers are placed only once the container has a measured size
        if (containerSize.value != IntSize.Zero) {
            // Items are emitted in list order. key(sticker.id) ties each item's composition state
            // to its id rather than its position when the list changes.
            stickers.forEach { sticker ->
                when (sticker) {
                    is StickerContent.Goods -> key(sticker.id) {
                        GoodsStickerItem(
                            sticker = sticker,
                            containerSize = containerSize.value,
                            goods = goodsCardStateOf(sticker),
                            isVisible = isVisible
                        )
                    }
                    is StickerContent.Onboard -> key(sticker.id) {
                        OnboardStickerItem(
                            sticker = sticker,
                            containerSize = containerSize.value,
                            isVisible = isVisible,
                            onDisplay = onDisplayOnboard,
                            onOpen = onOpenOnboard,
                            onClickDeeplink = onClickOnboardDeeplink
                        )
                    }
                    is StickerContent.PostOverview -> key(sticker.id) {
                        OverviewStickerItem(
                            sticker = sticker,
                            containerSize = containerSize.value,
                            isVisible = isVisible,
                            onDisplay = onDisplayOverviewSticker,
                            onClickOverviewPost = onClickOverviewPost
                        )
                    }
                    // Only goods, onboard and post-overview stickers are placed here.
                    else -> Unit
                }
            }
        }
    }
}
