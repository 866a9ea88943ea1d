/*
 * Pointer input handler that listens for taps and, on each tap, builds a LongCallbackInvoker from
 * onSeek and the prompt sticker, then passes it the tap position.
 */
package story.ui

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.PointerInputScope
import com.meltatec.feature.ralnenia_live_story.domain.model.StickerContent.Prompt as PromptSticker

internal class StoryPointerInputHandler(
    val onSeek: (Long) -> Unit,
    val story: PromptSticker,
) : PointerInputEventHandler {
    override suspend fun PointerInputScope.invoke() {
        detectTapGestures(onTap = { LongCallbackInvoker(onSeek, story).invoke(it) })
    }
}
