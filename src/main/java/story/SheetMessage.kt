/*
 * Either a toast message or a bottom sheet with an optional thumbnail and button.
 */
package story

sealed interface SheetMessage {
    data class Toast(val message: String) : SheetMessage
    data class BottomSheet(
        val thumbnailUrl: String?,
        val title: String,
        val description: String,
        val button: StoryActionSheetButton?
    ) : SheetMessage
}
