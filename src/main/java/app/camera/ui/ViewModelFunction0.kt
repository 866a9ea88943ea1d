/*
 * Zero-argument callback that forwards each call to the listener's onSave.
 */
package app.camera.ui

import story.editor.StickerEditorListener

class ViewModelFunction0(private val listener: StickerEditorListener) : () -> Unit {

    override fun invoke() {
        listener.onSave()
    }
}
