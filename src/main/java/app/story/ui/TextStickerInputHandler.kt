/*
 * Commits the text sticker on any tap in the editor's area. Each tap sends the current text, plus
 * the render built from the shared index and flag, to the completion callback. It holds the same
 * MutableState objects as editSticker, so it reads the values current at the moment of the tap.
 */
package app.story.ui

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.runtime.MutableState
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.PointerInputScope
import androidx.compose.ui.text.input.TextFieldValue
import com.meltatec.feature.ralnenia_live_story.domain.model.TextStickerRender
import app.backgroundrender.StoryTextColor

class TextStickerInputHandler(
    val onTextChanged: (String, TextStickerRender) -> Unit,
    val selectedSticker: MutableState<TextFieldValue>,
    val items: List<StoryTextColor>,
    val selectedIndex: MutableState<Int>,
    val isEditing: MutableState<Boolean>,
) : PointerInputEventHandler {

    override suspend fun PointerInputScope.invoke() {
        detectTapGestures(
            onTap = {
                onTextChanged(selectedSticker.value.text, toTextStickerRender(items, selectedIndex, isEditing))
            },
        )
    }
}
