package mathutil

/** Small geometry helpers for image coordinates. */
object MathUtils {
    /** Moves [value] to its place after scaling by [scale] about [fromPivot], then re-anchoring at [toPivot]. */
    fun scale(value: Float, fromPivot: Float, scale: Float, toPivot: Float): Float = (value - fromPivot) * scale + toPivot
}
