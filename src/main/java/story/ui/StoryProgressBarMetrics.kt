/*
 * Pairs a segmentWidth with a gapWidth; being a data class gives value equality and copy.
 */
package story.ui

internal data class StoryProgressBarMetrics(
    val segmentWidth: Float,
    val gapWidth: Float
)
