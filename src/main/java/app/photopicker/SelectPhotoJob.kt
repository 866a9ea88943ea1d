/*
 * Applies one select or deselect tap in the multi-select picker. With face detection on, taps are
 * ignored while a photo is focused. The screenshot, ignored-type and minimum-size checks then each
 * show a toast and return. A deselect removes the item. A select must pass the count limit and,
 * with face detection, checkFaceArea, and then the new list replaces selectedPhotosState.
 */
package app.photopicker

import android.content.Context
import app.album.Photo
import app.navigation.UiEvent
import com.garlatec.android.R

suspend fun selectPhotoJob(
    viewModel: PhotoPickerViewModel,
    item: Photo, selected: Boolean, context: Context
) {
    if (viewModel.enableFaceDetection && viewModel.focusedPhotoState.value != null) {
        return
    }

    val maxSelectCount = viewModel.maxSelectCount
    val resourceProvider = viewModel.resourceProvider
    val photoRepository = viewModel.photoRepository

    val selectedPhotos = viewModel.selectedPhotosState.value.toMutableList()
    if (viewModel.checkScreenshot && photoRepository.isScreenshot(item.displayName)) {
        viewModel.emit(
            UiEvent.ToastEffect(R.string.review_image_no_screenshot)
        )
        return
    }
    if (photoRepository.isIgnoredType(item.displayName, viewModel.ignoredImageTypes)) {
        viewModel.emit(
            UiEvent.ToastEffect(R.string.ignore_image_type)
        )
        return
    }
    // Either side under 300 fails, so a 1200×280 image is rejected.
    if (viewModel.imageSizeLimit && (item.width < 300 || item.height < 300)) {
        viewModel.emit(
            UiEvent.ToastEffect(
                text = resourceProvider.formatString(R.string.review_image_too_small, 300)
            )
        )
        return
    }
    if (!selected) {
        selectedPhotos.remove(item)
        viewModel.selectedPhotosState.value = selectedPhotos
        return
    }

    // A limit of 0 means unlimited. With a limit of 3 and 3 already selected, a fourth is refused.
    if (maxSelectCount != 0 && selectedPhotos.size >= maxSelectCount) {
        viewModel.emit(
            UiEvent.ToastEffect(
                text = resourceProvider.formatString(
                    R.string.review_image_count_exceeded,
                    maxSelectCount
                )
            )
        )
        return
    }

    if (!viewModel.enableFaceDetection) {
        selectedPhotos.add(item)
        viewModel.selectedPhotosState.value = selectedPhotos
        return
    }


    // If checkFaceArea fails, the selection stays as it was and no toast is emitted here.
    if (viewModel.checkFaceArea(context, item)) {
        selectedPhotos.add(item)
        viewModel.selectedPhotosState.value = selectedPhotos
    }
}
