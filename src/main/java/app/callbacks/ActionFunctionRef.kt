package app.callbacks

import app.activity.StateUpdater
import app.photopicker.PhotoEditorViewModel
import kotlin.jvm.internal.FunctionReferenceImpl

class ActionFunctionRef(i: Int, o: Any?, c: Class<*>?, s: String?, s2: String?, i1: Int) :
    FunctionReferenceImpl(i, o, c, s, s2, i1), () -> Any? {
    override fun invoke(): Any? {
        val viewModel = receiver as PhotoEditorViewModel
        val visibleState = viewModel.visibleState
        // Toggles visibility by writing the negation of the current value.
        StateUpdater.update(!viewModel.visible.value, visibleState, null)
        return Unit
    }
}
