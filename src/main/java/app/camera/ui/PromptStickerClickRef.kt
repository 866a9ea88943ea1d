/*
 * Callable bound to a listener: invoke casts the bound receiver to StickerEditorListener and calls
 * onClickPromptSticker, so a receiver of another type fails with a cast exception.
 */
package app.camera.ui

import kotlin.jvm.internal.FunctionReferenceImpl
import story.editor.StickerEditorListener

class PromptStickerClickRef(
    arity: Int,
    boundTarget: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
) : FunctionReferenceImpl(arity, boundTarget, owner, name, signature, flags), () -> Any? {
    public override operator fun invoke() {
        (receiver as StickerEditorListener).onClickPromptSticker()
    }
}
