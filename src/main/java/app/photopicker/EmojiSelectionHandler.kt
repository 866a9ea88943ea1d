/*
 * Emoji sheet callback that stores the chosen emoji in the editor.
 */
package app.photopicker

/**
 * @property viewModel 사진 편집 뷰모델
 */
internal class EmojiSelectionHandler(
    private val viewModel: PhotoEditorViewModel
) : (Map<String, Any?>) -> Unit {
    override fun invoke(args: Map<String, Any?>) {
        // A missing or non-string value leaves the state unchanged.
        args["emoji"].let {
            it as? String
        }?.let { emoji ->
            viewModel.emojiState.value = emoji
        }
    }
}
