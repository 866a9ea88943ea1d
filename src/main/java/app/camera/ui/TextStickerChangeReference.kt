/*
 * Forwards a text sticker change to the listener's onTextChanged. It passes the string and the
 * TextStickerRender unchanged and in the order they were received.
 */
package app.camera.ui

import com.meltatec.feature.ralnenia_live_story.domain.model.TextStickerRender
import story.editor.StickerEditorListener

/** 스티커 텍스트 + 렌더 결과 갱신. */
class TextStickerChangeReference(private val receiver: StickerEditorListener) : (String, TextStickerRender) -> Unit {
    override fun invoke(textColorHex: String, textStickerRender: TextStickerRender) = receiver.onTextChanged(textColorHex, textStickerRender)
}
