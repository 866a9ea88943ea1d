package app.callbacks

import app.photopicker.PhotoEditorViewModel
import kotlin.jvm.internal.FunctionReferenceImpl

class ColorSetRef(i: Int, o: Any?, c: Class<*>?, s: String?, s1: String?, i1: Int) :
    FunctionReferenceImpl(i, o, c, s, s1, i1), (Any?) -> Any? {
    override fun invoke(o: Any?): Any? {
        val color = o as String
        val viewModel = receiver as PhotoEditorViewModel
        // Replaces the selected color; the argument must be a String or the cast throws.
        viewModel.selectedColorState.value = color
        return Unit
    }
}
