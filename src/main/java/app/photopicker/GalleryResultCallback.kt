package app.photopicker

import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback

/**
 * Receives the content picker's answer and hands the chosen image back through the view model;
 * a cancelled pick sends nothing.
 */
class GalleryResultCallback(private val viewModel: PhotoPickerViewModel2) : ActivityResultCallback<ActivityResult> {
    override fun onActivityResult(result: ActivityResult) {
        result.data?.data?.let { viewModel.setPickedPhoto(it) }
    }
}
