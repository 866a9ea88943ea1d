/*
 * Draws one story sticker on a canvas, picking how to render it from its concrete `StickerContent`
 * subtype. `renderSticker` wraps the content in a `Box` that takes the sticker's position, scale,
 * rotation and alpha from a remembered `StickerScaleLayerBlock`. Inside that box it replaces
 * `LocalDensity`, so every dp and sp the sticker uses grows with the canvas width. Text stickers
 * are drawn here, with either a background colour or a soft text shadow. Prompt, reply, goods,
 * onboarding and post-overview stickers go to other composables, and post overviews also get the
 * caller's optional callback.
 */
@file:JvmName("StickerRenderer")

package app.ralrono.sticker

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shadow
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.dp
import com.meltatec.feature.ralnenia_live_story.domain.model.StickerContent
import com.meltatec.feature.ralnenia_live_story.domain.model.StickerContent.Prompt as PromptSticker
import com.meltatec.feature.ralnenia_live_story.domain.model.StickerContent.Reply as ReplySticker
import com.meltatec.feature.ralnenia_live_story.domain.model.StickerContent.Text as TextSticker
import com.meltatec.feature.ralnenia_live_story.domain.model.StickerContent.PostOverview as PostOverviewSticker
import com.meltatec.feature.ralnenia_live_story.domain.model.StickerContent.Goods as GoodsSticker
import com.meltatec.feature.ralnenia_live_story.domain.model.StickerContent.Onboard as OnboardSticker
import app.insets.parseColorOrDefault
import sticker.animation.StickerOverlay
import story.StoryOverviewPost
import app.ui2.AppTheme
import app.ui2.AppTypography

// region TextSticker rendering

@Composable
private fun renderTextSticker(sticker: TextSticker) {
    val render = sticker.render
    // Keyed on the raw string, so parsing reruns only when it changes; an unparseable value falls
    // back to androidx.compose.ui.graphics.Color.White.
    val textColor = remember(render.textColor) { parseColorOrDefault(androidx.compose.ui.graphics.Color.White, render.textColor) }
    // This is null only when no background colour is set; an unparseable value gives
    // `Transparent`, which is non-null and still takes the background branch below.
    val bgColor = remember(render.backgroundColor) {
        render.backgroundColor?.let { parseColorOrDefault(androidx.compose.ui.graphics.Color.Transparent, it) }
    }

    // Divides by the layer scale so the padding looks constant after scaling: at scale 2 the
    // padding is 8dp, which the layer doubles back to 16; at scale 0.5 it is 32dp.
    val inverseScale = 16 / sticker.transform.scale
    val textModifier = Modifier.padding(inverseScale.dp)

    // Text with a background gets a box behind it; text without one gets a drop shadow so it stays
    // readable on the story image.
    if (bgColor != null) {
        Text(
            text = sticker.text,
            modifier = textModifier
                .stickerShadow(0)
                .background(
                    color = bgColor,
                    shape = RectangleShape,
                )
                .padding(10.dp),
            color = textColor,
            style = AppTypography.display5,
            textAlign = TextAlign.Center,
        )
    } else {
        // Inside `renderSticker` this is the canvas-width density, so the shadow's pixel sizes
        // scale with the canvas too; at density 2 the offset is 4px and the blur 30px.
        val density = LocalDensity.current
        // The shadow is faint black at 10% opacity, shifted 2dp down and blurred over 15dp.
        val shadowRaw = androidx.compose.ui.graphics.Color.Black.copy(alpha = 0.1f)
        val start = with(density) { 2.dp.toPx() }
        val shadowRadius = with(density) { 15.dp.toPx() }
        val shadow = Shadow(
            color = shadowRaw,
            offset = Offset(0f, start),
            blurRadius = shadowRadius,
        )
        val shadowedStyle = AppTypography.display5.copy(
            shadow = shadow,
        )
        Text(
            text = sticker.text,
            modifier = textModifier,
            color = textColor,
            style = shadowedStyle,
            textAlign = TextAlign.Center,
        )
    }
}

// endregion

// region PromptSticker rendering

@Composable
private fun renderTextPlaceholder(sticker: PromptSticker) {
    // The prompt text sits in the question slot, and a fixed placeholder string fills the answer
    // area.
    promptCard(
        question = {
            Text(
                text = sticker.promptText,
                color = AppTheme.getSemanticColor().textPrimary,
                style = AppTypography.display5,
                textAlign = TextAlign.Center,
            )
        },
        placeholder = "\ub0b4\uc6a9\uc744 \uc785\ub825\ud558\uc138\uc694",
    )
}

@Composable
private fun renderImageSticker(
    sticker: ReplySticker
) {
    // A reply shows both the original prompt and the written answer.
    qaCard(
        question = sticker.promptText,
        answer = sticker.answerText,
    )
}

// endregion

// region Generic renderSticker with external render dispatch

@Composable
fun renderSticker(
    sticker: StickerContent,
    maxOffsetX: Float,
    maxOffsetY: Float,
    scaleAnimationModifier: Modifier = Modifier,
    gestureModifier: Modifier,
    alpha: Float = 1f,
    renderPostOverviewSticker: (
        (post: StoryOverviewPost, maxWidth: Int) -> Unit
    )? = null,
) {
    // Keeps one block instance across recompositions and builds a new one only when the sticker,
    // the canvas bounds or the alpha change.
    val graphicsLayerBlock = remember(sticker, maxOffsetX, maxOffsetY, alpha) {
        StickerScaleLayerBlock(sticker, maxOffsetX, maxOffsetY, alpha)
    }
    val graphicsLayerModifier = Modifier.graphicsLayer(graphicsLayerBlock)

    // The animation modifier goes on the outside, then the layer transform, then the gesture
    // modifier, so the gesture modifier sits inside the transformed layer.
    Box(
        modifier = scaleAnimationModifier
            .then(graphicsLayerModifier)
            .then(gestureModifier),
        contentAlignment = Alignment.TopStart,
    ) {
        // Scales the content so that a 393dp wide layout fills the canvas width.
        val inspectionContentDensity = remember(maxOffsetX) {
            // On a 1080px-wide canvas the density is about 2.75, so 393dp equals 1080px;
            // `fontScale` 1 makes text size follow the canvas and ignore the system font setting.
            Density(
                density = maxOffsetX / 393f,
                fontScale = 1f,
            )
        }
        CompositionLocalProvider(LocalDensity provides inspectionContentDensity) {
            // Every branch renders inside the overridden density, so the renderers size their
            // content against the 393dp reference width.
            when (sticker) {
                is TextSticker -> renderTextSticker(sticker)
                is PromptSticker -> renderTextPlaceholder(sticker)
                is ReplySticker -> renderImageSticker(sticker)
                is GoodsSticker -> GoodsStickerItem(sticker, Modifier)
                is OnboardSticker -> StickerOverlay(sticker, Modifier)
                is PostOverviewSticker -> {
                    // The external `renderPostOverviewSticker` callback is passed through
                    // unchanged, including when it is null.
                    stickerCard(
                        sticker = sticker,
                        renderPostOverviewSticker = renderPostOverviewSticker,
                    )
                }
            }
        }
    }
}

// endregion
