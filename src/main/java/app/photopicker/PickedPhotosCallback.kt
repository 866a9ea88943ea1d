package app.photopicker

import android.app.Activity
import android.net.Uri
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback

/**
 * Receives the multi-select screen's answer (its "picked_photo" list) and hands the photos back
 * through the view model; a cancelled pick sends nothing.
 */
class PickedPhotosCallback(private val viewModel: PhotoPickerViewModel2) : ActivityResultCallback<ActivityResult> {
    override fun onActivityResult(result: ActivityResult) {
        if (result.resultCode != Activity.RESULT_OK) return
        result.data?.getParcelableArrayListExtra<Uri>("picked_photo")?.let { viewModel.setPickedPhotos(it) }
    }
}
