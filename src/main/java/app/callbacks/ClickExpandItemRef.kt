/*
 * Function reference that records a chosen count on a PhotoPickerViewModel and then clears its
 * busy flag.
 */
package app.callbacks

import app.photopicker.PhotoPickerViewModel
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.FunctionReferenceImpl

class ClickExpandItemRef(arity: Int, receiver: Any, owner: Class<*>, name: String, signature: String, flags: Int) :
    FunctionReferenceImpl(arity, receiver, owner, name, signature, flags),
    Function1<Any?, Any?>
 {

    override fun invoke(p1: Any?): Any? = run {
        // Any Number is accepted and truncated by toInt, so 2.7 becomes 2.
        val index = (p1 as Number).toInt()
        val viewModel = receiver as PhotoPickerViewModel
        viewModel.selectedCountState.value = index
        viewModel.busyState.value = false
    }
}
