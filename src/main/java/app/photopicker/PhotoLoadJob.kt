package app.photopicker

import kotlinx.coroutines.CoroutineScope

/**
 * Delegates photo loading to the view model.
 */
suspend fun CoroutineScope.loadPhotoJob(viewModel: PhotoPickerViewModel) {
    viewModel.loadPhotos()
}
