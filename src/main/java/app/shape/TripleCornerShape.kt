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
 * Creates a TripleCornerShape with specified parameters.
 *
 * @param startRadius The corner radius of the rounded rectangle, in dp.
 * @param endRadius The radius of the notches in the top and bottom edges, in dp.
 * @param depth The distance of the notches from the right edge, in dp.
 */
class TripleCornerShape(
    private val startRadius: Float,
    private val endRadius: Float,
    private val depth: Float
) : r2_2 {


    override fun a(
        size: Long,
        layoutDirection: s_2,
        density: d_2
    ): h2_2 {

        val cornerRadiusPx = density.v1(startRadius)
        // At 12 px, each half holds the float bits 0x41400000.
        val roundRect = i_2.b(
            g_2.a(0L, size),
            // the same radius for x and y, packed into one value
            (cornerRadiusPx.toRawBits().toLong() shl 32) or (cornerRadiusPx.toRawBits().toLong() and 0xffffffffL)
        )

        val roundRectPath = s0_2.a().apply {
            j2_2.d(this, roundRect)
        }

        val width = Float.fromBits((size shr 32).toInt())
        val height = Float.fromBits((size and 0xffffffffL).toInt())
        val depthPx = density.v1(depth)
        // This is the x centre of both notches. For example, 200 px wide with 40 px depth gives
        // 160.
        val arcWidth = width - depthPx
        val endRadiusPx = density.v1(endRadius)
        val path = s0_2.a().apply {

            reset()

            // The top notch sits on the top edge, y = 0.
            val quarterHeight = 0f
            b(0f, quarterHeight)                               // top-left
            b(arcWidth, quarterHeight)               // top edge, up to the notch
            if (b == null) {
                b = RectF()
            }
            // A 10 px radius gives (150,-10)-(170,10), with half the circle above the shape.
            b!!.set(
                arcWidth - endRadiusPx,
                quarterHeight - endRadiusPx,
                arcWidth + endRadiusPx,
                quarterHeight + endRadiusPx
            )
            // Sweeps through the bottom of the circle, the half inside the shape.
            a.arcTo(b!!, 180f, -180f, false)

            b(width, quarterHeight)    // top-right
            b(width, height)    // right side
            b(arcWidth, height)               // bottom edge, up to the notch
            if (b == null) {
                b = RectF()
            }
            b!!.set(
                arcWidth - endRadiusPx,
                height - endRadiusPx,
                arcWidth + endRadiusPx,
                height + endRadiusPx
            )
            // Sweeps through the top of the circle, the half inside the shape.
            a.arcTo(b!!, 0f, -180f, false)

            b(0f, height)               // bottom-left
            b(0f, quarterHeight)                               // top-left
        }

        val finalPath = s0_2.a().apply {
            if (!t(roundRectPath, path, 1)) {
                throw IllegalArgumentException("Path.combine() failed.  This may be due an invalid path; in particular, check for NaN values.")
            }
        }
        return h2_2.a_2(finalPath)
    }
}
