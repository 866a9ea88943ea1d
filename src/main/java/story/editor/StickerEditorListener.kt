/*
 * Declares the callbacks a sticker editor sends to its host: lifecycle and navigation events,
 * per-sticker changes keyed by a Long id, crop values, text preview and confirm, and save, reset
 * and error signals.
 */
package story.editor

import com.meltatec.feature.ralnenia_live_story.domain.model.StickerTransform
import com.meltatec.feature.ralnenia_live_story.domain.model.TextStickerRender

interface StickerEditorListener {
    fun onBack()
    fun onTransformChanged(stickerId: Long, transform: StickerTransform)
    fun onGestureEnd()
    /**
     * Crop takes four raw floats, not a StickerTransform, and no sticker id.
     */
    fun onCropChanged(scale: Float, rotation: Float, offsetX: Float, offsetY: Float)
    fun onReset()
    fun onSave()
    fun onError(throwable: Throwable)
    fun onVisibilityChanged(stickerId: Long, visible: Boolean)
    fun onStickerSelected(stickerId: Long)
    /** 텍스트 스티커 미리보기 변경 */
    fun onTextChanged(text: String, render: TextStickerRender)
    fun onTextConfirmed()
    fun onClearAll()
    fun onStickerRemoved(stickerId: Long)
    fun onTitleChanged(title: String)
    fun onStart()
    fun onStop()
    fun onCancel()
    fun onDismissed()
}
