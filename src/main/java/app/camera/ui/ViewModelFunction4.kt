/*
 * Callback taking four Floats and passing them, in the same order, to the listener's
 * onCropChanged.
 */
package app.camera.ui

import story.editor.StickerEditorListener

class ViewModelFunction4(private val listener: StickerEditorListener) : (Float, Float, Float, Float) -> Unit {

    override fun invoke(p1: Float, p2: Float, p3: Float, p4: Float) {
        listener.onCropChanged(p1, p2, p3, p4)
    }
}
