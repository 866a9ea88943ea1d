/*
 * When invoked, reads the fragment's view model and activity, then loads all photos for that
 * activity in a coroutine on the view model's scope.
 */
package app.callbacks

import app.photopicker.PermissionViewModel
import kotlinx.coroutines.launch

class LoadAllPhotosAction(private val fragment: PhotoPickerFragment) : () -> Unit {
    override operator fun invoke() {
        val viewModel: PermissionViewModel = fragment.viewModel
        val activity = fragment.requireActivity()
        viewModel.scope.launch {
            viewModel.loadAllPhotos(activity)
        }
    }
}
