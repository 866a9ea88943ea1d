/*
 * Plays a one-time nudge-label animation on a goods thumbnail. The public composable decides once
 * whether to show anything. A coroutine then waits until the caller's canPlay gate and a
 * lifecycle-tracked started flag are both true. Flipping the shared visible state starts each
 * child label's own effect. Each label waits a stagger delay based on its index, blinks a fixed
 * number of times between 1 and BLINK_ALPHA, and then fades to zero.
 */
package app.delivery.ui3

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.CubicBezierEasing
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.LifecycleEventEffect
import com.meltatec.feature.ably.domain.dto.goods.GoodsDetail
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.first
import app.ui2.AppColors
import app.ui2.AppTheme
import app.ui2.AppTypography
import app.insets.HtmlSpanConverter
import app.text.parseHtml
import app.callbacks2.AsyncImage

/**
 * Ease-out curve that starts fast and slows into its target; it is used for the dip toward the
 * blink alpha.
 */
val easeOut = CubicBezierEasing(0.0f, 0.0f, 0.58f, 1.0f)
/**
 * Ease-in counterpart that starts slow; it is used for the return to full alpha.
 */
val easeIn = CubicBezierEasing(0.42f, 0.0f, 1.0f, 1.0f)

/**
 * Shows the nudge labels of a goods thumbnail, unless they have already been played.
 *
 * The labels start their animation once [canPlay] returns true while the lifecycle is at least started.
 * Until then all labels stay visible at full alpha.
 *
 * @param getLabels Supplier for labels to display.
 * @param hasPlayed Returns true if the labels were already played; nothing is shown then.
 * @param canPlay Returns true when the animation may start.
 * @param onPlayStarted Called when the play animation begins.
 * @param modifier Modifier for the outer column.
 */
@Composable
fun GoodsDetailThumbnailLabels(
    getLabels: () -> List<GoodsDetail.NudgeLabel>,
    hasPlayed: () -> Boolean,
    canPlay: () -> Boolean,
    onPlayStarted: () -> Unit,
    modifier: Modifier = Modifier
) {
    // An empty list returns before any remember call, so no state or effects are created for it.
    val labels = getLabels()
    if (labels.isEmpty()) {
        return
    }
    // Evaluated once, so the labels stay while this composition lives
    val shouldShow = remember { !hasPlayed() }
    if (!shouldShow) return

    val lifecycleOwner = LocalLifecycleOwner.current
    // Seeded from the current lifecycle state, so a composable that enters while already started
    // does not wait for an ON_START event that has already passed.
    val isLifecycleActive = remember { mutableStateOf(lifecycleOwner.lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) }
    val visible = remember { mutableStateOf(false) }

    // These events keep the flag in sync afterwards; a stop before canPlay turns true holds the
    // animation back until the next start.
    LifecycleEventEffect(Lifecycle.Event.ON_START) { isLifecycleActive.value = true }
    LifecycleEventEffect(Lifecycle.Event.ON_STOP) { isLifecycleActive.value = false }

    // Keyed on Unit, so recomposition never restarts the wait. With first(), the body below runs
    // at most once per composition.
    LaunchedEffect(Unit) {
        // snapshotFlow re-runs this block only when a snapshot state read inside it changes.
        // canPlay is therefore re-checked only when isLifecycleActive or state that canPlay itself
        // reads changes.
        snapshotFlow { canPlay() && isLifecycleActive.value }
            .filter { it }
            .first()
        visible.value = true
        onPlayStarted()
    }

    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(4.dp)
    ) {
        // Every child reads the same visible flag, and the index lets each one compute its own
        // stagger.
        labels.forEachIndexed { index, label ->
            GoodsDetailThumbnailLabel(
                label = label,
                index = index,
                visible = visible.value
            )
        }
    }
}

/**
 * One pill-shaped label whose alpha stays at 1 until visible turns true; it then runs the blink
 * sequence and ends fully transparent. The row keeps its layout space while faded, because only
 * the graphics layer alpha changes.
 */
@Composable
private fun GoodsDetailThumbnailLabel(
    label: GoodsDetail.NudgeLabel,
    index: Int,
    visible: Boolean,
    modifier: Modifier = Modifier
) {
    val alpha = remember { Animatable(1f) }

    // The parsed HTML is cached per label text, so recompositions with the same text skip the
    // parse.
    val annotatedText = remember(label.text) {
        HtmlSpanConverter.spannedToAnnotatedString(parseHtml(label.text))
    }

    // Keyed on visible: a change cancels any running animation and restarts the effect, and a
    // false value leaves alpha where it stopped.
    LaunchedEffect(visible) {
        if (visible) {
            // Example: a label at index 2 starts after twice the stagger delay, while index 0
            // starts at once.
            if (index > 0) delay(index * GoodsDetailConstants.NUDGE_LABEL_STAGGER_DELAY_MILLIS)
            // Each round dips to BLINK_ALPHA and comes back to 1, so the label is fully opaque
            // between blinks and before the final fade.
            repeat(GoodsDetailConstants.NUDGE_LABEL_BLINK_COUNT) {
                alpha.animateTo(
                    targetValue = GoodsDetailConstants.BLINK_ALPHA,
                    animationSpec = tween(
                        durationMillis = GoodsDetailConstants.BLINK_DOWN_DURATION_MILLIS,
                        easing = easeOut
                    )
                )
                alpha.animateTo(
                    targetValue = 1f,
                    animationSpec = tween(
                        durationMillis = GoodsDetailConstants.BLINK_UP_DURATION_MILLIS,
                        easing = easeIn
                    )
                )
            }
            // The final fade goes to zero; the constant is converted with toInt because tween
            // takes an Int duration.
            alpha.animateTo(
                targetValue = 0f,
                animationSpec = tween(
                    durationMillis = GoodsDetailConstants.ANIMATION_DURATION_MILLIS.toInt()
                )
            )
        }
    }

    Row(
        modifier = modifier
            .graphicsLayer { this.alpha = alpha.value }
            .background(
                color = AppTheme.colors.labelBackground,
                shape = CircleShape
            )
            .padding(
                start = 6.dp,
                top = 4.dp,
                end = 8.dp,
                bottom = 4.dp
            ),
        horizontalArrangement = Arrangement.spacedBy(4.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The icon is optional; without one, only the text is shown.
        label.icon?.let { icon ->
            val width = icon.width
            val height = icon.height
            AsyncImage(
                model = icon.imageUrl,
                contentDescription = null,
                modifier = if (width != null && height != null) {
                    Modifier.size(width = width.dp, height = height.dp)
                } else {
                    Modifier
                },
                crossfade = false
            )
        }
        // One line with no wrapping and an ellipsis, so long labels stay one pill high.
        Text(
            text = annotatedText,
            color = AppColors.nudgeLabelText,
            overflow = TextOverflow.Ellipsis,
            softWrap = false,
            maxLines = 1,
            style = AppTypography.body2
        )
    }
}
