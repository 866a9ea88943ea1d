/*
 * Bound function reference that clears the picked photo of a PhotoPickerViewModel2 by setting it
 * to Uri.EMPTY rather than null, returning Unit.
 */
package app.callbacks

import android.net.Uri
import app.photopicker.PhotoPickerViewModel2
import kotlin.jvm.internal.FunctionReferenceImpl

class ClearUriRef(arity: Int, receiver: Any?, owner: Class<*>?, name: String?, signature: String?, flags: Int) :
    FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), () -> Any? {
    override fun invoke(): Any? {
        val viewModel = receiver as PhotoPickerViewModel2
        viewModel.setPickedPhoto(Uri.EMPTY)
        return Unit
    }
}
