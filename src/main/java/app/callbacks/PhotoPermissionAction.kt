/*
 * Two no-argument actions share this class, chosen by type: 0 runs the camera flow of a
 * PhotoAlbumFragment, and any other value reports whether a text field supplier's current text is
 * empty.
 */
package app.callbacks

import app.navigation.UiEvent
import app.photopicker.cameraPermissionJob
import app.photopicker.PhotoPickerViewModel2
import com.garlatec.android.R
import verification.TextFieldValueState
import kotlinx.coroutines.launch

class PhotoPermissionAction(@JvmField val owner: Any, @JvmField val type: Int) : () -> Any {
    override fun invoke(): Any {
        when (type) {
            0 -> {
                val fragment = owner as PhotoAlbumFragment
                val viewModel: PhotoPickerViewModel2 = fragment.viewModel
                val context = fragment.requireContext()
                // The permission job is launched in the view model's scope, so invoke returns
                // before it finishes; without a camera, only a toast is emitted.
                if (viewModel.cameraChecker.hasCamera()) {
                    viewModel.scope.launch { cameraPermissionJob(viewModel, context) }
                } else {
                    viewModel.emit(UiEvent.ToastEffect(messageRes = R.string.fail_not_exist_camera))
                }
                return Unit
            }
            else -> {
                // Here owner must be a function returning TextFieldValueState, and the Boolean
                // result is why invoke returns Any.
                val valueState = (owner as () -> TextFieldValueState)()
                val isEmpty = valueState.text.length == 0
                return isEmpty
            }
        }
    }
}
