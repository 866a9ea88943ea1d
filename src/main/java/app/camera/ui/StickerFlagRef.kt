/*
 * Function reference that passes a Long and a Boolean, unchanged and in that order, to
 * onVisibilityChanged on the bound receiver. A receiver that is not a StickerEditorListener makes
 * the cast throw.
 */
package app.camera.ui

import kotlin.jvm.internal.FunctionReferenceImpl
import story.editor.StickerEditorListener

class StickerFlagRef(
    arity: Int,
    boundReceiver: Any?,
    method: Class<*>,
    name: String,
    signature: String,
    flags: Int
) : FunctionReferenceImpl(
    arity, boundReceiver, method, name, signature, flags
), (Long, Boolean) -> Any? {
    override fun invoke(p1: Long, p2: Boolean) {
        (receiver as StickerEditorListener).onVisibilityChanged(p1,p2)
    }
}
