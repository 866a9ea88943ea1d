/*
 * Handles a photo's selection toggle by launching SelectPhotoJob in the activity view model's
 * scope with the view model, the photo, its new selected flag and the activity.
 */
package app.callbacks

import app.album.Photo
import app.photopicker.SelectPhotoJob
import com.meltatec.feature.photo.ui.PickPhotosActivity
import kotlinx.coroutines.launch

class PhotoSelectionListener : (Photo, Boolean) -> Unit {
    private val activity: PickPhotosActivity

    override fun invoke(item: Photo, selected: Boolean) {
        val key = PickPhotosActivity.COMPOSE_KEY
        val vm = activity.viewModel
        // launched in the view model's coroutine scope
        vm.scope.launch(block = SelectPhotoJob(vm, item, selected, activity, null))
    }

    constructor(activity: PickPhotosActivity) {
        this.activity = activity
    }
}
