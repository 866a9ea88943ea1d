/*
 * Forwards an edited title string unchanged to the listener's onTitleChanged.
 */
package app.camera.ui

import story.editor.StickerEditorListener

/** 스티커 title 갱신. */
class StringDelegateReference(private val receiver: StickerEditorListener) : (String) -> Unit {
    override fun invoke(title: String) = receiver.onTitleChanged(title)
}
