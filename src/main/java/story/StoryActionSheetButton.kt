/*
 * Pairs a button's title with the API URL it belongs to.
 */
package story

data class StoryActionSheetButton(
    val title: String,
    val apiUrl: String,
)
