/*
 * One-argument function reference that passes its Long on to onStickerSelected of the bound
 * receiver. That receiver has to be a StickerEditorListener or the cast fails.
 */
package app.camera.ui

import kotlin.jvm.internal.FunctionReferenceImpl
import story.editor.StickerEditorListener

class StickerIdRef(
    arity: Int,
    boundReceiver: Any?,
    method: Class<*>,
    name: String,
    signature: String,
    flags: Int
) : FunctionReferenceImpl(
    arity, boundReceiver, method, name, signature, flags
), (Long) -> Any? {
    override fun invoke(p1: Long) {
        (receiver as StickerEditorListener).onStickerSelected(p1)
    }
}
