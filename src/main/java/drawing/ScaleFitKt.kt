/*
 * Clamps a zoom scale and pan offset so the content always covers the viewport. Each Long packs
 * two float bit patterns, the x or width in the high 32 bits and the y or height in the low 32
 * bits.
 */
@file:JvmName("ScaleFitKt")

package drawing

import androidx.compose.ui.geometry.Offset

fun fit(
    viewportSize: Long,
    contentSize: Long,
    offset: Long,
    scale: Float
): Pair<Float, Offset> {
    val viewportWidth = Float.fromBits((viewportSize shr 32).toInt())
    val viewportHeight = Float.fromBits((viewportSize and 4294967295L).toInt())

    val contentWidth = Float.fromBits((contentSize shr 32).toInt())
    val contentHeight = Float.fromBits((contentSize and 4294967295L).toInt())

    // Smallest scale at which the content still covers the viewport
    val minScale = maxOf(viewportWidth / contentWidth, viewportHeight / contentHeight)
    // The scale is only raised, never lowered: a 100x200 viewport with 50x50 content gives
    // minScale max(2, 4) = 4.
    val newScale = scale.coerceAtLeast(minScale)

    // Half the overhang on each side: at scale 4 the content is 200x200, so X may move 50 each way
    // and Y is pinned at 0.
    val maxOffsetX = (((contentWidth * newScale) - viewportWidth) / 2.0f).coerceAtLeast(0f)
    val maxOffsetY = (((contentHeight * newScale) - viewportHeight) / 2.0f).coerceAtLeast(0f)

    val offsetX = Float.fromBits((offset shr 32).toInt())
    val offsetY = Float.fromBits((offset and 4294967295L).toInt())

    val clampedX = offsetX.coerceIn(-maxOffsetX, maxOffsetX)
    val clampedY = offsetY.coerceIn(-maxOffsetY, maxOffsetY)

    return newScale to Offset(clampedX, clampedY)
}
