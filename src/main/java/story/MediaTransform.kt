/*
 * The defaults mean no change: scale 1, no rotation and zero offsets.
 */
package story

data class MediaTransform(
    val scale: Float = 1f,
    val rotationDegrees: Float = 0f,
    val offsetX: Float = 0f,
    val offsetY: Float = 0f
)
