package app.photopicker

import kotlinx.coroutines.launch

/**
 * Handles permission results and triggers photo loading.
 *
 * @property viewModel The view model responsible for loading photos.
 */
internal class PermissionResultHandler(private val viewModel: PhotoPickerViewModel) :
    (Map<String, Any?>) -> Unit {
    /**
     * The permission map is never read. Photos load whatever the grant outcome.
     */
    override fun invoke(permissionResult: Map<String, Any?>) {
        viewModel.screenContext.launch {
            viewModel.loadPhotos()
        }
    }

}
