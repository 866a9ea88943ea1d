package app.callbacks

import android.net.Uri
import app.photopicker.PhotoPickerViewModel2
import kotlin.jvm.internal.FunctionReferenceImpl

class ClearUriRef(i: Int, o: Any?, c: Class<*>?, s: String?, s1: String?, i1: Int) :
    FunctionReferenceImpl(i, o, c, s, s1, i1), () -> Any? {
    override fun invoke(): Any? {
        val viewModel = receiver as PhotoPickerViewModel2
        // Clears the selection by passing Uri.EMPTY instead of null.
        viewModel.setPickedPhoto(Uri.EMPTY)
        return Unit
    }
}
