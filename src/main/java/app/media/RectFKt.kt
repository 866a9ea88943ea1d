package app.media

import android.graphics.RectF
import mathutil.MathUtils

/**
 * Horizontal edges use pivotX and vertical edges use pivotY, with that same pivot passed twice to
 * MathUtils.scale.
 */
internal fun RectF.scaleRect(
    scale: Float,
    pivotX: Float,
    pivotY: Float,
) = RectF(
    MathUtils.scale(left, pivotX, scale, pivotX),
    MathUtils.scale(top, pivotY, scale, pivotY),
    MathUtils.scale(right, pivotX, scale, pivotX),
    MathUtils.scale(bottom, pivotY, scale, pivotY)
)

/**
 * Translates the rectangle by the specified amount in the x and y directions.
 *
 * @param translateX The amount to translate the rectangle in the x direction.
 * @param translateY The amount to translate the rectangle in the y direction.
 * @return The translated rectangle.
 */
internal fun RectF.translateRect(translateX: Float, translateY: Float): RectF {
    // Both edges on each axis move by the same amount, so width and height are unchanged.
    return RectF(
        left + translateX,
        top + translateY,
        right + translateX,
        bottom + translateY
    )
}
