/*
 * Bound function reference that opens the emoji picker by emitting a ComponentActionSkinInfo
 * dialog event with ActionStyle.EMOJI, whose result goes to an EmojiSelectionHandler wrapping the
 * same view model.
 */
package app.callbacks

import app.navigation.DialogEvent
import app.photopicker.EmojiSelectionHandler
import app.photopicker.PhotoEditorViewModel
import kotlin.jvm.internal.FunctionReferenceImpl
import action.ActionStyle

class EmojiActionRef(arity: Int, receiver: Any?, owner: Class<*>?, name: String?, signature: String?, flags: Int) :
    FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), () -> Any? {
    override fun invoke(): Any? {
        val viewModel = receiver as PhotoEditorViewModel
        viewModel.emit(DialogEvent.ComponentActionSkinInfo(ActionStyle.EMOJI, onResult = EmojiSelectionHandler(viewModel)))
        return Unit
    }
}
