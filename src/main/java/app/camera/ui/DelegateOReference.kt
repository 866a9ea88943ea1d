/*
 * Adapts the listener's onReset into a no-argument callback that can be passed as a lambda.
 */
package app.camera.ui

import story.editor.StickerEditorListener

/** 스티커 편집 상태 reset. */
class DelegateOReference(private val receiver: StickerEditorListener) : () -> Unit {
    override fun invoke() = receiver.onReset()
}
