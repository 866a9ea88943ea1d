/*
 * Holds the photo editor's UI state as flows: the image Uri from saved state, the brush toggle,
 * the chosen colour and the picked emoji.
 */
package app.photopicker

import android.net.Uri
import action.ActionStyle
import androidx.lifecycle.SavedStateHandle
import app.navigation.DialogEvent
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import screen.ScreenContext
import screen.ScreenViewModel

/**
 * 사진 편집 뷰모델
 */
class PhotoEditorViewModel(
    savedStateHandle: SavedStateHandle,
    screenContext: ScreenContext
) : ScreenViewModel(screenContext) {
    /**
     * Falls back to Uri.EMPTY when no "image" entry was saved.
     */
    val imageUri = savedStateHandle.getStateFlow<Uri>("image", Uri.EMPTY)
    val visibleState = MutableStateFlow(false)
    val visible = visibleState.asStateFlow()
    val colors = listOf(
        "#ffffff",
        "#000000",
        "#df5b56",
        "#e8ad5f",
        "#67a749",
        "#57b4ed",
        "#866ae2",
    )
    /**
     * Starts on the second palette entry, black.
     */
    val selectedColorState = MutableStateFlow(colors[1])
    val selectedColor = selectedColorState.asStateFlow()
    val emojiState = MutableStateFlow<String?>(null)
    val emoji = emojiState.asStateFlow()

    /** Turns the brush (draw mode) on or off. */
    fun changeDrawMode() {
        visibleState.value = !visible.value
    }

    fun updateSelectedColor(color: String) {
        selectedColorState.value = color
    }

    /** Opens the emoji sheet; the chosen emoji comes back through EmojiSelectionHandler. */
    fun onClickEmoji() {
        // The handler writes the result into emojiState, which emoji exposes read-only to the
        // screen.
        emit(DialogEvent.ComponentActionSkinInfo(ActionStyle.EMOJI, onResult = EmojiSelectionHandler(this)))
    }
}
