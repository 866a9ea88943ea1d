/*
 * Adapts the listener's onBack into a no-argument callback.
 */
package app.camera.ui

import story.editor.StickerEditorListener

/** 뒤로 가기 전달. */
class ProfileBalloonLambda(private val receiver: StickerEditorListener) : () -> Unit {
    override fun invoke() = receiver.onBack()
}
