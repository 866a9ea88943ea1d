/*
 * Draws a segmented coupon progress bar whose fill, shine sweep and visibility come from float
 * lambdas. These lambdas are read only inside layout, graphics-layer and draw blocks, so they are
 * read during those phases rather than at composition. Each segment is a Box that paints its own
 * share of the fill. A shine band is then drawn on top of all segments and clipped to the filled
 * width. Visibility scales the reported size and the opacity together.
 */
package app.coupon.progress

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.clipRect
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.layout.layout
import androidx.compose.ui.unit.dp
import com.meltatec.feature.ably.domain.dto.cart.UpsellCouponProgressBar
import io.sentry.compose.SentryModifier.sentryTag
import kotlin.math.roundToInt
import kotlin.ranges.coerceAtLeast
import app.ui2.AppTheme

@Composable
fun CouponProgressBar(
    progressBar: UpsellCouponProgressBar,
    fill: () -> Float,
    shine: () -> Float,
    visibility: () -> Float
) {
    // Clamping to at least 1 keeps one segment on screen and keeps the shine's fill-per-segment
    // division from dividing by zero.
    val totalSegmentCount = progressBar.segmentCount.coerceAtLeast(1)
    val colorPalette = AppTheme.getSemanticColor()
    val unfilledSegmentColor = colorPalette.progressTrack
    val filledSegmentColor = colorPalette.progressFill
    val decorativeShineColor = colorPalette.progressShine

    Row(
        modifier = Modifier
            .sentryTag("CouponProgressBar")
            .fillMaxSize()
            .layout { measurable, constraints ->
                // Reported width follows the visibility fraction
                val placeable = measurable.measure(constraints)
                // With a width of 300 and a visibility of 0.5, the reported width is 150. The
                // child is still measured at full size and placed at the origin.
                layout((placeable.width * visibility()).roundToInt(), placeable.height) {
                    placeable.place(0, 0)
                }
            }
            .layout { measurable, constraints ->
                // Reported height follows the visibility fraction
                val placeable = measurable.measure(constraints)
                // Height is scaled the same way, so at visibility 0 the bar takes up no space at
                // all.
                layout(placeable.width, (placeable.height * visibility()).roundToInt()) {
                    placeable.place(0, 0)
                }
            }
            .graphicsLayer {
                // Opacity fades with the same fraction that shrinks the size.
                alpha = visibility()
            }
            .drawWithContent {
                // The segments are drawn first so the shine sits on top of them.
                drawContent()

                val fillProgress = fill()
                val totalSegments = totalSegmentCount
                val shineProgress = shine()

                // The shine is only drawn while its sweep is running
                if (shineProgress <= 0f || shineProgress >= 1f) return@drawWithContent

                // fill is measured in segments, so it is scaled by the segment count
                val filledWidth = size.width * (fillProgress / totalSegments).coerceIn(0f, 1f)
                // The band is four times the bar height, so a bar 8 px tall gets a 32 px band.
                val bandWidth = size.height * 4
                // With filledWidth 200 and a band of 32, shine 0 puts the start at -32, fully left
                // of the bar. Shine 0.5 puts it at 84, and shine 1 puts it at 200, just past the
                // fill.
                val bandStart = (filledWidth + bandWidth) * shineProgress - bandWidth

                // Clipping keeps the shine off the unfilled part of the bar.
                clipRect(right = filledWidth) {
                    drawRect(
                        brush = Brush.horizontalGradient(
                            colors = listOf(Color.Transparent, decorativeShineColor, Color.Transparent),
                            startX = bandStart,
                            endX = bandStart + bandWidth
                        )
                    )
                }
            },
        horizontalArrangement = Arrangement.spacedBy(2.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Every segment has weight 1, so all segments share the width left after the 2 dp gaps
        // equally.
        for (i in 0 until totalSegmentCount) {
            Box(
                modifier = Modifier
                    .weight(1f)
                    .fillMaxHeight()
                    .background(unfilledSegmentColor)
                    .drawBehind {
                        val currentSegmentFillProgress = fill()
                        // With fill 2.4, segments 0 and 1 get 1, segment 2 gets 0.4 and segment 3
                        // gets 0.
                        val segmentFillFraction = (currentSegmentFillProgress - i).coerceIn(0f, 1f)

                        // Empty segments skip drawing and show only the track background.
                        if (segmentFillFraction > 0f) {
                            drawRect(
                                color = filledSegmentColor,
                                size = size.copy(width = size.width * segmentFillFraction)
                            )
                        }
                    }
            )
        }
    }
}
