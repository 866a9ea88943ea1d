/*
 * Pointer input handler that detects taps and passes each one to a ViewModelFunction0Gesture
 * wrapping the sticker editor listener.
 */
package app.camera.ui

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.PointerInputScope
import story.editor.StickerEditorListener

class PointerInputHandler(val listener: StickerEditorListener) : PointerInputEventHandler {

    override suspend fun PointerInputScope.invoke() {
        detectTapGestures(onTap = ViewModelFunction0Gesture(listener))
    }
}
