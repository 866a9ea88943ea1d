/*
 * Function reference taking a Long and a StickerTransform and handing both, in that order, to
 * onTransformChanged on the bound receiver. The receiver is cast to StickerEditorListener on every
 * call, so any other receiver type throws ClassCastException.
 */
package app.camera.ui

import com.meltatec.feature.ralnenia_live_story.domain.model.StickerTransform
import kotlin.jvm.internal.FunctionReferenceImpl
import story.editor.StickerEditorListener

class StickerTransformRef(
    arity: Int,
    boundReceiver: Any?,
    method: Class<*>,
    name: String,
    signature: String,
    flags: Int
) : FunctionReferenceImpl(
    arity, boundReceiver, method, name, signature, flags
), (Long, StickerTransform) -> Any? {
    override fun invoke(p1: Long, p2: StickerTransform) {
        (receiver as StickerEditorListener).onTransformChanged(p1,p2)
    }
}
