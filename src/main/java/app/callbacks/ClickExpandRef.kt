/*
 * Zero-argument function reference that forwards to onClickExpand on the PhotoPickerViewModel held
 * as its receiver and returns whatever that call returns.
 */
package app.callbacks

import app.photopicker.PhotoPickerViewModel
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.FunctionReferenceImpl

class ClickExpandRef(arity: Int, receiver: Any, owner: Class<*>, name: String, signature: String, flags: Int) :
    FunctionReferenceImpl(arity, receiver, owner, name, signature, flags),
    Function0<Any?>
 {
    override fun invoke(): Any? = run {
        (receiver as PhotoPickerViewModel).onClickExpand()
    }
}
