/*
 * Wraps the listener's clear-all action as a no-argument callback.
 */
package app.camera.ui

import story.editor.StickerEditorListener

class ReceiverCallAction(private val receiver: StickerEditorListener) : () -> Unit
{
    override fun invoke()
    {
        receiver.onClearAll()
    }
}
