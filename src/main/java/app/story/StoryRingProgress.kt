/*
 * Holds a start angle and a sweep angle together.
 */
package app.story

data class StoryRingProgress(
    val startAngle: Float,
    val sweepAngle: Float,
)
