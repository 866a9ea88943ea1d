/*
 * Renders the cart's upsell coupon block in Compose. It shows a clickable summary row, then one of
 * two layouts. With fewer than two coupon steps, it shows a labelled progress bar and a one-line
 * description. With two or more, it shows a maximum-discount badge over an unlabelled bar and a
 * row of step columns. The progress bar is split into segments and animates a fill value produced
 * by progressFraction, which maps a value against the total onto the range 0..segmentCount. Each
 * segment fills by that value minus its own index, and a skeleton composable gives a placeholder
 * with the same padding.
 */
@file:JvmName("UpsellCouponComposables")

package app.cart.upsell

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.ProgressBarRangeInfo
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.progressBarRangeInfo
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.callbacks2.AsyncImage
import app.insets.HtmlSpanConverter
import app.ui.suspendClickable
import app.text.toSpanned
import app.ui2.AppTheme
import com.meltatec.feature.ably.domain.dto.cart.UpsellCouponProgressBar
import com.meltatec.feature.ably.domain.dto.cart.UpsellCouponStep
import com.meltatec.feature.ably.domain.dto.cart.UpsellCoupons
import com.garlatec.android.R
import kotlinx.coroutines.delay

@Composable
fun UpsellCouponSection(
    image: String,
    cartMessage: String,
    upsellCoupons: UpsellCoupons,
    expanded: Boolean,
    onClick: () -> Unit,
    modifier: Modifier,
) {
    // Steps are used only when there are at least two. A null list or a one-item list becomes null
    // here, and that selects the simple layout with the description text instead of step columns.
    val stepItems = upsellCoupons.steps?.takeIf { items -> items.size >= 2 }

    Column(
        modifier = modifier
            .background(AppTheme.colors.surface, RectangleShape)
            .padding(start = 16.dp, top = 16.dp, end = 16.dp, bottom = 20.dp),
        verticalArrangement = Arrangement.spacedBy(if (stepItems == null) 16.dp else 4.dp),
    ) {
        UpsellCouponSummary(
            image = image,
            cartMessage = cartMessage,
            title = upsellCoupons.title.orEmpty(),
            onClick = onClick,
        )
        if (stepItems == null) {
            Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
                // When progressBar is null, no bar is drawn at all. The expanded flag controls
                // only whether the fill animates forward, not whether the track shows.
                upsellCoupons.progressBar?.let { progressBar ->
                    UpsellCouponProgressBar(
                        progressBar = progressBar,
                        showLabel = true,
                        showBar = expanded,
                    )
                }
                Text(
                    text = upsellCoupons.description.orEmpty(),
                    modifier = Modifier.fillMaxWidth(),
                    color = AppTheme.colors.textSecondary,
                    textAlign = TextAlign.Center,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = AppTheme.typography.descriptionText,
                )
            }
        } else {
            // Alignment.End pushes the badge and its pointer image to the right edge, above the
            // end of the bar.
            Column(
                verticalArrangement = Arrangement.spacedBy(2.dp),
                horizontalAlignment = Alignment.End,
            ) {
                MaximumDiscountBadge()
                Column(
                    modifier = Modifier.fillMaxWidth(),
                    verticalArrangement = Arrangement.spacedBy(8.dp),
                ) {
                    upsellCoupons.progressBar?.let { progressBar ->
                        UpsellCouponProgressBar(
                            progressBar = progressBar,
                            showLabel = false,
                            showBar = expanded,
                        )
                    }
                    Row(
                        horizontalArrangement = Arrangement.spacedBy(2.dp),
                        verticalAlignment = Alignment.Top,
                    ) {
                        // Each step gets weight 1f, so all steps share the row width equally
                        // whatever their text length.
                        stepItems.forEach { item ->
                            UpsellCouponStepItem(
                                item = item,
                                modifier = Modifier.weight(1f),
                            )
                        }
                    }
                }
            }
        }
    }
}

@Composable
fun UpsellCouponProgressBar(
    progressBar: UpsellCouponProgressBar,
    showLabel: Boolean,
    showBar: Boolean,
) {
    // Clamped so that at least one segment is drawn and the range info stays valid, even when
    // segmentCount is zero or negative.
    val segmentCount = progressBar.segmentCount.coerceAtLeast(1)
    // Keyed on progressBar, so a new progressBar value recomputes the target. Changes to showBar
    // alone reuse it.
    val endProgress = remember(progressBar) { progressBar.progressFraction(progressBar.end) }
    val animatedProgress = remember(progressBar) { Animatable(progressBar.progressFraction(progressBar.start)) }
    // Captured once at first composition and not keyed on anything. Later changes to showBar never
    // update it.
    val shouldAnimate = remember { showBar }
    val description = stringResource(R.string.cart_upsell_coupon_progress)

    // Starts at the start position; the delay applies only when the bar was shown on first composition.
    LaunchedEffect(progressBar, showBar) {
        // Each restart snaps back to the start position, so toggling showBar replays the whole
        // fill from the start. While hidden, the fill stays at the start.
        animatedProgress.snapTo(progressBar.progressFraction(progressBar.start))
        if (!showBar) return@LaunchedEffect
        // If the bar was visible on first composition, every run waits 300 ms. If it first
        // appeared hidden and later becomes shown, the fill animates at once.
        if (shouldAnimate) delay(300L)
        animatedProgress.animateTo(endProgress, tween(durationMillis = 400))
    }

    Row(
        modifier = Modifier
            .fillMaxWidth()
            .height(6.dp)
            .semantics {
                contentDescription = description
                // Accessibility reports the final target in segment units, on a range of
                // 0..segmentCount. It does not report the animated value. For example, with 4
                // segments and half of the total reached, it reports 2 of 4.
                progressBarRangeInfo = ProgressBarRangeInfo(endProgress, 0f..segmentCount.toFloat())
            },
        horizontalArrangement = Arrangement.spacedBy(if (showLabel) 4.dp else 2.dp),
        verticalAlignment = Alignment.Top,
    ) {
        // In the unlabelled style, only the outer ends are rounded. With 3 segments, index 0
        // rounds its start corners, index 2 rounds its end corners, and the middle stays square.
        // With a single segment, both ends are rounded.
        repeat(segmentCount) { index ->
            val leadingPercent = if (index == 0) 50 else 0
            val trailingPercent = if (index == segmentCount - 1) 50 else 0
            val shape = if (showLabel) {
                RoundedCornerShape(50)
            } else {
                RoundedCornerShape(
                    topStartPercent = leadingPercent,
                    topEndPercent = trailingPercent,
                    bottomEndPercent = trailingPercent,
                    bottomStartPercent = leadingPercent,
                )
            }
            Box(
                modifier = Modifier
                    .weight(1f)
                    .fillMaxHeight()
                    .clip(shape)
                    .background(AppTheme.colors.outline, RectangleShape),
            ) {
                // Fill width is the animated value minus the segment index, clamped to 0..1. For
                // example, with 3 segments at 1.6, segment 0 is full, segment 1 is 0.6 full, and
                // segment 2 (−0.4) is empty.
                Box(
                    modifier = Modifier
                        .fillMaxWidth(animatedProgress.value.minus(index).coerceIn(0f, 1f))
                        .fillMaxHeight()
                        .let { if (showLabel) it.clip(RoundedCornerShape(50)) else it }
                        .background(AppTheme.palette.progressFill, RectangleShape),
                )
            }
        }
    }
}

/**
 * Uses the same background and padding as UpsellCouponSection. It draws a circle where the image
 * goes, two text bars and a full-width 6.dp bar where the progress bar goes.
 */
@Composable
fun UpsellCouponSkeleton(modifier: Modifier = Modifier) {
    Column(
        modifier = modifier
            .background(AppTheme.colors.surface, RectangleShape)
            .padding(start = 16.dp, top = 16.dp, end = 16.dp, bottom = 20.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp),
    ) {
        Row(
            horizontalArrangement = Arrangement.spacedBy(12.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            SkeletonBox(
                shape = CircleShape,
                modifier = Modifier.size(40.dp),
            )
            Column(verticalArrangement = Arrangement.spacedBy(6.dp)) {
                SkeletonBox(
                    shape = RoundedCornerShape(4.dp),
                    modifier = Modifier.size(width = 125.dp, height = 16.dp),
                )
                SkeletonBox(
                    shape = RoundedCornerShape(4.dp),
                    modifier = Modifier.size(width = 182.dp, height = 20.dp),
                )
            }
        }
        SkeletonBox(
            shape = RoundedCornerShape(50),
            modifier = Modifier
                .fillMaxWidth()
                .height(6.dp),
        )
    }
}

@Composable
fun UpsellCouponStepItem(
    item: UpsellCouponStep,
    modifier: Modifier,
) {
    // Both text lines of a step share one colour, which shows whether the step is usable.
    val color = if (item.isUsable) {
        AppTheme.colors.textAccent
    } else {
        AppTheme.colors.textDisabled
    }

    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Text(
            text = item.discountText,
            color = color,
            style = AppTheme.typography.stepDiscountText,
        )
        Text(
            text = item.minimumPriceText,
            color = color,
            style = AppTheme.typography.stepPriceText,
        )
    }
}

@Composable
fun UpsellCouponSummary(
    image: String,
    cartMessage: String,
    title: String,
    onClick: () -> Unit,
) {
    // The whole row, including image, message, chevron and title, is wired to onClick through
    // suspendClickable.
    Row(
        modifier = Modifier.suspendClickable(true, onClick),
        horizontalArrangement = Arrangement.spacedBy(12.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        AsyncImage(
            model = image,
            contentDescription = null,
            modifier = Modifier
                .size(40.dp)
                .clip(CircleShape)
                .border(1.dp, AppTheme.colors.outline, CircleShape),
        )
        Column(verticalArrangement = Arrangement.spacedBy(6.dp)) {
            Row(
                horizontalArrangement = Arrangement.spacedBy(4.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // The cart message goes through toSpanned before conversion, while the title is
                // converted straight from HTML. With weight and fill = false, a long message
                // ellipsizes but a short one does not stretch, so the chevron stays right after
                // the text.
                Text(
                    text = HtmlSpanConverter.spannedToAnnotatedString(cartMessage.toSpanned()),
                    modifier = Modifier.weight(1f, fill = false),
                    color = AppTheme.colors.textSecondary,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = AppTheme.typography.summaryMessageText,
                )
                Icon(
                    painter = painterResource(R.drawable.icon_chevron_right),
                    contentDescription = null,
                    modifier = Modifier.size(12.dp),
                    tint = AppTheme.colors.textSecondary,
                )
            }
            Text(
                text = HtmlSpanConverter.htmlToAnnotatedString(title),
                color = AppTheme.colors.textPrimary,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = AppTheme.typography.summaryTitleText,
            )
        }
    }
}

/**
 * Draws a badge with the maximum-discount string, with a pointer image below it. Both are
 * right-aligned so that the pointer sits under the badge's end.
 */
@Composable
private fun MaximumDiscountBadge() {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.End,
    ) {
        Text(
            text = stringResource(R.string.cart_upsell_coupon_max_discount),
            modifier = Modifier
                .background(AppTheme.palette.badgeBackground, RoundedCornerShape(6.dp))
                .padding(horizontal = 6.dp, vertical = 3.dp),
            color = AppTheme.colors.textAccent,
            style = AppTheme.typography.badgeText,
        )
        Image(
            painter = painterResource(R.drawable.img_badge_pointer),
            contentDescription = null,
        )
    }
}

/**
 * Draws nothing but a shaped background. The caller's modifier must give it a size, or it has no
 * extent.
 */
@Composable
fun SkeletonBox(
    shape: Shape,
    modifier: Modifier,
) {
    Box(
        modifier = modifier.background(AppTheme.colors.skeleton, shape),
    )
}

/**
 * Converts a raw value to segment units. The value is divided by the total, clamped to 0..1 and
 * multiplied by the segment count. Total is raised to at least 1 to avoid dividing by zero. For
 * example, a total of 30000, a value of 15000 and 4 segments give 0.5 × 4 = 2.0, so two segments
 * are full. A value above the total clamps to a full bar, and a total of 0 makes any value of 1 or
 * more full.
 */
internal fun UpsellCouponProgressBar.progressFraction(
    value: Int,
): Float {
    val total = this.total.coerceAtLeast(1)
    return (value.toFloat() / total).coerceIn(0f, 1f) * segmentCount.coerceAtLeast(1)
}
