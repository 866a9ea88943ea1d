/*
 * One-argument function reference that stores the given String as the selected colour of a
 * PhotoEditorViewModel; a non-String argument fails the cast.
 */
package app.callbacks

import app.photopicker.PhotoEditorViewModel
import kotlin.jvm.internal.FunctionReferenceImpl

class ColorSetRef(arity: Int, receiver: Any?, owner: Class<*>?, name: String?, signature: String?, flags: Int) :
    FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), (Any?) -> Any? {
    override fun invoke(o: Any?): Any? {
        val color = o as String
        val viewModel = receiver as PhotoEditorViewModel
        viewModel.selectedColorState.value = color
        return Unit
    }
}
