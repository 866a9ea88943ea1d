/*
 * Models three tooltip states: nothing shown, an add button with an optional tooltip, or a counted
 * badge.
 */
package app.compose.lambda

internal sealed interface StoryTooltipState {
    data object None : StoryTooltipState
    data class Add(val tooltip: String?) : StoryTooltipState
    data class Icon(val count: Int, val tooltip: String?, val displayKey: Long) :
        StoryTooltipState
}
