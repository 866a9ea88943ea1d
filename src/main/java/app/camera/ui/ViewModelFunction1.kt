/*
 * Callback taking a Long and passing it to the listener's onStickerRemoved.
 */
package app.camera.ui

import story.editor.StickerEditorListener

class ViewModelFunction1(private val listener: StickerEditorListener) : (Long) -> Unit {

    override fun invoke(p1: Long) {
        listener.onStickerRemoved(p1)
    }
}
