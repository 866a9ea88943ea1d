/*
 * Zero-argument function reference bound to a receiver. Invoking it calls onStart on that
 * receiver, which must be a StickerEditorListener or the cast throws.
 */
package app.camera.ui

import kotlin.jvm.internal.FunctionReferenceImpl
import story.editor.StickerEditorListener

class ResetRef
    (
    arity: Int,
    boundReceiver: Any?,
    method: Class<*>,
    name: String,
    signature: String,
    flags: Int
) : FunctionReferenceImpl(
    arity, boundReceiver, method, name, signature, flags
), () -> Any? {
    override fun invoke() {
        (receiver as StickerEditorListener).onStart()
    }
}
