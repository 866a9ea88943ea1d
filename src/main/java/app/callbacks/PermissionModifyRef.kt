/*
 * Function reference that asks the PhotoPickerViewModel to show the photo-access management dialog
 * by emitting a dialog event.
 */
package app.callbacks

import app.photopicker.PermissionResultHandler
import app.photopicker.PhotoPickerViewModel
import action.ActionStyle
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.FunctionReferenceImpl
import app.navigation.DialogEvent

class PermissionModifyRef(
    arity: Int,
    receiver: Any,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int
) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), Function0<Any?> {

    override fun invoke(): Any? = run {
        val viewModel = receiver as PhotoPickerViewModel
        // The result handler is built around the same view model, so the dialog's outcome goes
        // back to the instance that emitted it.
        viewModel.emit(
            DialogEvent.ComponentActionSkinInfo(
                action = ActionStyle.PHOTO_ACCESS_MANAGE,
                onResult = PermissionResultHandler(viewModel),
            )
        )
    }
}
