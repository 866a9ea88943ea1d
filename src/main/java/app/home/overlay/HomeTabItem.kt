/*
 * Draws one home top-bar tab in a centered box, in one of three ways. Overlay text comes first:
 * the tab name is drawn with a slot label beside it. Otherwise, if an overlay image has a source
 * for the current selection state, that image is drawn, and it may spin. Otherwise the plain name
 * text is drawn. Ad tabs also get an "AD" badge in the top-end corner. The optional HomeTopBarTint
 * drives every colour choice: its progress blends text toward the tint colour and cross-fades
 * images toward a tinted copy.
 */
package app.home.overlay

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.keyframes
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.graphics.lerp
import androidx.compose.ui.layout.layout
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.layout.onPlaced
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp

import app.callbacks2.AsyncImage
import app.insets.toColor
import app.ui.text.rememberTextStyle
import app.ui2.AppColors
import app.ui2.AppTypography

import com.meltatec.feature.ably.domain.entity.config.HomeTab
import com.meltatec.feature.ably.domain.entity.config.HomeTabImageType
import com.meltatec.feature.ably.domain.entity.config.OverlayAnimationType

import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.animateLottieCompositionAsState
import com.airbnb.lottie.compose.rememberLottieComposition

import io.sentry.compose.SentryModifier.sentryTag

import kotlinx.coroutines.delay

@Composable
fun HomeTabItem(
    tab: HomeTab,
    selected: Boolean,
    modifier: Modifier,
    topBarTint: HomeTopBarTint?,
) {
    val overlayText = tab.render.overlayText
    val overlayImage = tab.render.overlayImage

    // The width of IntrinsicSize.Max makes the tab as wide as its widest child wants to be, and
    // fillMaxHeight takes the full bar height.
    Box(
        modifier = Modifier.sentryTag("HomeTabItem").then(modifier.width(IntrinsicSize.Max).fillMaxHeight()),
        contentAlignment = Alignment.Center
    ) {
        if (overlayText != null) {
            OverlayTextItem(
                tab = tab,
                overlayText = overlayText,
                selected = selected,
                topBarTint = topBarTint,
            )
        } else {
            // Unselected tabs are dimmed to 0.6 only when their normal and selected text colours
            // differ. Only the tinted plain-text branch uses this value.
            val imageAlpha = if (selected) 1f else {
                if (tab.render.textColor == tab.render.selectedTextColor) 1f else 0.6f
            }

            if (overlayImage != null) {
                // This empty box has the image's size and is placed whenever overlayImage exists,
                // even if the current state has no source. Because Box children overlap, the tab
                // keeps at least the image's footprint. The fraction treats 44 as the full height:
                // an image with height 22 fills half the tab height, and its width follows the
                // width/height ratio.
                Box(
                    Modifier.sentryTag("HomeTabItem").then(
                        Modifier.fillMaxHeight(overlayImage.height / 44f)
                            .aspectRatio(overlayImage.width.toFloat() / overlayImage.height, false)
                    )
                )
            }

            val imageSource = if (selected) overlayImage?.selectedSource else overlayImage?.unselectedSource

            if (imageSource != null && overlayImage != null) {
                val imageAnimation = imageSource.animation

                val extraRotation = if (imageAnimation != null) {
                    // Seconds become milliseconds, and non-positive values fall back to 0.8 s and
                    // 1.5 s. Example: duration 0.5 and interval 0 give 500 + 1500 = 2000 ms per
                    // cycle.
                    val durationMs = ((if (imageAnimation.duration > 0.0) imageAnimation.duration else 0.8) * 1_000).toInt()
                    val delayMs = (1_000 * (if (imageAnimation.interval > 0.0) imageAnimation.interval else 1.5)).toInt()
                    val totalMs = durationMs + delayMs
                    // A repeat count of 0 flips endlessly
                    val infinite = imageAnimation.repeatCount == 0f

                    when (imageAnimation.type) {
                        OverlayAnimationType.SHAKE -> if (infinite) {
                            val infiniteTransition = rememberInfiniteTransition(label = "flip")
                            // Each cycle spins from 0 to 360 degrees during durationMs and then
                            // holds at 360 until totalMs. Restart then jumps back to 0, which
                            // looks the same as 360, so there is no visible snap. The keyframes
                            // decide every value, so the equal initial and target values of 0 do
                            // not stop the motion.
                            val angle by infiniteTransition.animateFloat(
                                initialValue = 0f,
                                targetValue = 0f,
                                animationSpec = infiniteRepeatable(
                                    animation = keyframes {
                                        durationMillis = totalMs
                                        0f at 0
                                        360f at durationMs
                                        360f at totalMs
                                    },
                                    repeatMode = RepeatMode.Restart,
                                ),
                                label = "flipRotationY"
                            )
                            angle
                        } else {
                            // For a finite count, repeatCount is truncated, so 2.7 gives two spins
                            // and a negative value gives none. Each spin animates to 360, snaps
                            // back to 0, then waits delayMs. The effect restarts whenever
                            // imageAnimation changes, and the remembered Animatable keeps its
                            // current angle across recompositions.
                            val animatable = remember { Animatable(0f) }
                            LaunchedEffect(imageAnimation) {
                                repeat(imageAnimation.repeatCount.toInt()) {
                                    animatable.animateTo(360f, tween(durationMs))
                                    animatable.snapTo(0f)
                                    delay(delayMs.toLong())
                                }
                            }
                            animatable.value
                        }
                        null -> 0f
                    }
                } else 0f

                // The rotation is applied in graphicsLayer, so only the drawing turns about the Y
                // axis; the layout size is unchanged.
                OverlayImageItem(
                    source = imageSource,
                    topBarTint = topBarTint,
                    modifier = Modifier.sentryTag("HomeTabItem").then(
                        Modifier.fillMaxHeight(overlayImage.height / 44f)
                            .aspectRatio(overlayImage.width.toFloat() / overlayImage.height, false)
                            .graphicsLayer(rotationY = extraRotation)
                    ),
                )
            } else {
                // Plain-name fallback, used when no overlay text exists and the image has no
                // source for this selection state.
                val textStyle = rememberTextStyle(if (selected) AppTypography.subtitle2 else AppTypography.unselectedTab)
                var textColor = if (selected) {
                    tab.render.selectedTextColor
                } else {
                    tab.render.textColor
                }.toColor()
                // Unlike withTabAlpha, this blend targets the tint at imageAlpha, so an
                // unselected, dimmed tab fades toward a 60%-alpha tint.
                if (topBarTint != null) {
                    val tintColor = topBarTint.tint
                    if (tintColor != null) {
                        // A progress of 0 keeps the tab colour, and 1 gives the tint colour at
                        // imageAlpha.
                        textColor = lerp(textColor, tintColor.copy(alpha = imageAlpha), topBarTint.progress)
                    }
                }
                Text(
                    text = tab.name,  // 일반 탭 텍스트
                    modifier = Modifier.sentryTag("HomeTabItem").then(Modifier.padding(vertical = 12.5.dp)),
                    color = textColor,
                    style = textStyle,
                )
            }
        }

        // The AD badge is aligned to the top-end corner, and its colour blends Grey400 toward the
        // opaque tint. The layout block reports the badge's own measured size and places it at the
        // origin, adding no shift.
        if (tab.render.isAd) {
            val adStyle = rememberTextStyle(AppTypography.adBadge)
            Text(
                text = "AD",
                style = adStyle,
                color = withTabAlpha(topBarTint, AppColors.Grey400),
                modifier = Modifier.sentryTag("HomeTabItem").then(
                    Modifier.align(Alignment.TopEnd)
                        .layout { measurable, constraints ->
                            val placeable = measurable.measure(constraints)
                            layout(placeable.width, placeable.height) {
                                placeable.place(0, 0)
                            }
                        }
                ),
            )
        }
    }
}

/**
 * Places the slot label at the top center, then shifts its center right by half of (name width +
 * label width). This puts the label's left edge at the name's right edge. Example: with a 60 dp
 * name and a 20 dp label, the shift is 40 dp, so the label starts 30 dp right of center, where the
 * name ends.
 */
@Composable
fun BoxScope.OverlayTextItem(
    tab: HomeTab,
    overlayText: HomeTab.OverlayText,
    selected: Boolean,
    topBarTint: HomeTopBarTint?,
) {
    val overlayTextSource = if (selected) overlayText.selected else overlayText.unselected
    val isSlotAvailable = overlayTextSource?.type == HomeTab.OverlayTextType.slot

    // Both widths start at 0 and are filled in by the placement callbacks below. The offset lambda
    // reads them during placement, so the label moves once the sizes are known.
    var tabWidth by remember { mutableStateOf(0.dp) }
    var containerWidth by remember { mutableStateOf(0.dp) }
    val density = LocalDensity.current

    // The label is composed only when a source exists for this state; visible tells it whether
    // that source is of slot type.
    if (overlayTextSource != null) {
        SlotText(
            source = overlayTextSource,
            visible = isSlotAvailable,
            modifier = Modifier.sentryTag("OverlayTextTab").then(
                Modifier.align(Alignment.TopCenter)
                    .onPlaced { coordinates ->
                        containerWidth = with(density) { coordinates.size.width.toDp() }
                    }
                    .offset { IntOffset(((tabWidth + containerWidth) / 2).roundToPx(), 0) }
            ),
            tabTint = topBarTint,
        )
    }

    val textStyle = rememberTextStyle(if (selected) AppTypography.subtitle2 else AppTypography.unselectedTab)
    // The name colour blends toward the opaque tint through withTabAlpha, not toward the
    // imageAlpha-scaled tint used by plain tabs.
    Text(
        text = tab.name,  // 커스텀 개별 탭 텍스트
        style = textStyle,
        color = withTabAlpha(
            topBarTint,
            (if (selected) tab.render.selectedTextColor else tab.render.textColor).toColor(),
        ),
        modifier = Modifier.sentryTag("OverlayTextTab").then(
            Modifier.align(Alignment.Center)
                .padding(vertical = 12.5.dp)
                .onGloballyPositioned { coordinates ->
                    tabWidth = with(density) { coordinates.size.width.toDp() }
                }
        ),
    )
}

/**
 * Lottie sources load from their URL and play once with the library's default single iteration;
 * nothing is drawn until the composition loads. Any other content type stacks two copies of the
 * image and cross-fades them.
 */
@Composable
fun OverlayImageItem(
    source: HomeTab.Render.OverlayImage.Source,
    topBarTint: HomeTopBarTint?,
    modifier: Modifier,
) {
    if (source.contentType == HomeTabImageType.lottie) {
        val composition by rememberLottieComposition(LottieCompositionSpec.Url(source.url))
        val animationState = animateLottieCompositionAsState(composition)
        if (composition != null) {
            LottieAnimation(
                composition = composition,
                progress = { animationState.progress },
                modifier = Modifier.sentryTag("TabImage").then(modifier),
            )
        }
    } else {
        Box(
            modifier = Modifier.sentryTag("TabImage").then(modifier),
        ) {
            val tintColor = topBarTint?.tint
            // Example: a progress of 0.25 shows the original at 0.75 alpha and the tinted copy at
            // 0.25. With no tint, the original stays fully opaque.
            val tintAlpha = if (tintColor != null && topBarTint != null) topBarTint.progress else 0f

            AsyncImage(
                model = source.url,
                contentDescription = null,
                modifier = Modifier.sentryTag("TabImage").then(
                    Modifier.matchParentSize().alpha(1f - tintAlpha)
                ),
            )

            // SrcIn keeps the image's shape and fills it with the tint colour.
            tintColor?.let { color ->
                AsyncImage(
                    model = source.url,
                    contentDescription = null,
                    modifier = Modifier.sentryTag("TabImage").then(
                        Modifier.matchParentSize().alpha(tintAlpha)
                    ),
                    colorFilter = ColorFilter.tint(color, BlendMode.SrcIn),
                )
            }
        }
    }
}
