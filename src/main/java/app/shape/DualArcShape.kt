package app.shape

import android.graphics.RectF
import g3.g_2
import g3.i_2
import h3.h2_2
import h3.j2_2
import h3.r2_2
import h3.s0_2
import w4.d_2
import w4.s_2

/**
 * Creates a DualArcShape with specified parameters.
 * The shape is a rounded rectangle with a semicircular notch in the middle of its left and right edges.
 *
 * @param cornerX The corner radius of the rounded rectangle, in dp.
 * @param cornerY The radius of the semicircular notches on the left and right edges, in dp.
 */
class DualArcShape(private val cornerX: Float, private val cornerY: Float) : r2_2 {


    /**
     * Creates an outline for the DualArcShape.
     *
     * @param size The size of the overall outline.
     * @param layoutDirection The direction of layout.
     * @param density The density of the environment.
     * @return The outline of the shape.
     */

    override fun a(
        size: Long,
        layoutDirection: s_2,
        density: d_2
    ): h2_2 {

        // Both radii are converted from dp to pixels through the given density.
        val cornerRadiusPx = density.v1(cornerX)
        val roundRect = i_2.b(
            g_2.a(0L, size),
            // the same radius for x and y, packed into one value
            (cornerRadiusPx.toRawBits().toLong() shl 32) or (cornerRadiusPx.toRawBits().toLong() and 0xffffffffL)
        )

        // The rounded rectangle, and the notched path built below, are combined into finalPath.
        val roundRectPath = s0_2.a().apply {
            j2_2.d(this, roundRect)
        }

        val swipeWidthPx = density.v1(cornerY)

        // size packs the width float's bits in its upper 32 bits and the height's in its lower 32.
        val width = Float.fromBits((size shr 32).toInt())
        val height = Float.fromBits((size and 0xffffffffL).toInt())
        val centerY = height / 2
        val path = s0_2.a().apply {

            reset()

            a(0f, 0f)                               // top-left
            b(width, 0f)               // top-right
            // Stops where the notch circle meets the right edge, at the notch's top.
            b(width, centerY - swipeWidthPx) // right side

            // Right semicircle, cut into the right edge
            val semicircleRadius = swipeWidthPx

            // 오른쪽 반원
            if (b == null) {
                // The rectangle is created once and reused by both arcs.
                b = RectF()
            }
            // This is a circle centred on the right edge. At 100x40 px with a 8 px notch, it spans
            // (92,12)-(108,28).
            b!!.set(
                width - semicircleRadius,
                centerY - semicircleRadius,
                width + semicircleRadius,
                centerY + semicircleRadius
            )
            // Runs from the top of the circle through its left side to its bottom, so the notch
            // bites into the shape.
            a.arcTo(b!!, 270f, -180f, false)

            b(width, height)    // right side
            b(0f, height)               // bottom-left
            b(0f, centerY + semicircleRadius)               // left side

            // 왼쪽 반원
            if (b == null) {
                b = RectF()
            }
            b!!.set(
                -semicircleRadius,
                centerY - semicircleRadius,
                semicircleRadius,
                centerY + semicircleRadius
            )
            // Runs from the bottom of the circle through its right side to its top, mirroring the
            // right notch.
            a.arcTo(b!!, 90f, -180f, false)

            b(0f, 0f)

        }

        val finalPath = s0_2.a().apply {
            // A failed combine throws instead of returning an incomplete outline.
            if (!t(roundRectPath, path, 1)) {
                throw IllegalArgumentException("Path.combine() failed.  This may be due an invalid path; in particular, check for NaN values.")
            }
        }
        return h2_2.a_2(finalPath)
    }
}
