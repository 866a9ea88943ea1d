/*
 * Callback that launches a coroutine in the view model's scope to request more photos.
 */
package app.callbacks

import app.photopicker.PermissionViewModel
import kotlinx.coroutines.launch

class ClickMorePhotoReference(private val viewModel: PermissionViewModel) : () -> Unit {
    override operator fun invoke() {
        viewModel.scope.launch {
            viewModel.requestMorePhotos()
        }
    }
}
