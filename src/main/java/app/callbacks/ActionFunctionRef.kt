/*
 * Bound function reference that, when invoked with no arguments, flips the visibility flag of a
 * PhotoEditorViewModel through StateUpdater and returns Unit.
 */
package app.callbacks

import app.activity.StateUpdater
import app.photopicker.PhotoEditorViewModel
import kotlin.jvm.internal.FunctionReferenceImpl

class ActionFunctionRef(arity: Int, receiver: Any?, owner: Class<*>?, name: String?, signature: String?, flags: Int) :
    FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), () -> Any? {
    override fun invoke(): Any? {
        // The receiver must be a PhotoEditorViewModel or this cast throws.
        val viewModel = receiver as PhotoEditorViewModel
        val visibleState = viewModel.visibleState
        // Toggles visibility by writing the negation of the current value.
        StateUpdater.update(!viewModel.visible.value, visibleState, null)
        return Unit
    }
}
