/*
 * Draws the prompt stickers from a list over a box that fills the given modifier, and reports taps
 * on them. The box records its measured size in state. That size must be non-zero before any
 * sticker is rendered, because each sticker is drawn against the container's width and height in
 * pixels. Every prompt sticker gets its own tap detector, which passes the tapped sticker back to
 * the caller.
 */
@file:JvmName("StickerOverlay")

package story.ui

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.key
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.unit.IntSize
import com.meltatec.feature.ralnenia_live_story.domain.model.StickerContent
import com.meltatec.feature.ralnenia_live_story.domain.model.StickerContent.Prompt as PromptSticker
import app.ralrono.sticker.renderSticker

@Composable
fun ShowStickerPrompts(
    stickers: List<StickerContent>,
    onPromptClick: (PromptSticker) -> Unit,
    modifier: Modifier
) {
    // Starts at IntSize.Zero and is updated by onSizeChanged, which causes a recomposition with
    // the real size.
    var size by remember { mutableStateOf(IntSize.Zero) }

    Box(modifier = modifier.onSizeChanged { size = it }) {
        // Stickers are placed only once the container has been measured.
        if (size != IntSize.Zero) {
            for (sticker in stickers) {
                // Stickers that are not prompts are skipped and never drawn.
                if (sticker !is PromptSticker) continue

                // Keying by id keeps each sticker's composition state tied to that sticker when
                // the list reorders or items are removed.
                key(sticker.id) {
                    val width = size.width.toFloat()
                    val height = size.height.toFloat()
                    // Width and height are the container's measured pixels, for example 1080f and
                    // 1920f.
                    renderSticker(
                        sticker,
                        width,
                        height,
                        Modifier.align(Alignment.Center),
                        Modifier.pointerInput(sticker.id) {
                            // The detector is keyed on sticker.id, so it restarts only when the id
                            // changes.
                            detectTapGestures(onTap = { onPromptClick(sticker) })
                        },
                        0f,
                    )
                }
            }
        }
    }
}
