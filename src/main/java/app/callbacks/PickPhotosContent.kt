package app.callbacks

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.lifecycle.lifecycleScope
import app.attachphoto.photoPickerScreen
import app.album.Photo
import app.album.PhotoAlbum
import app.photopicker.pickedPhotosJob
import app.photopicker.selectPhotoJob
import com.meltatec.feature.photo.ui.PickPhotosActivity
import kotlinx.coroutines.launch

class PickPhotosContent(
    private val activity: PickPhotosActivity,
    private val isEnabled: State<Boolean>,
    private val isBusy: State<Boolean>,
    private val photos: State<List<PhotoAlbum>>,
    private val selectedSize: State<Int>,
    private val focusedPhotoInfo: State<Photo?>,
    private val selectedPhotos: State<List<Photo>>
) {
    @Composable
    operator fun invoke() {
        // The view model is read once per recomposition, and these settings with it.
        val viewModel = activity.viewModel
        // Arguments are passed by position, so this order must match the callee's parameter list,
        // with the full-access state before minSelectCount.
        photoPickerScreen(
            viewModel.enableFaceDetection,
            viewModel.maxSelectCount,
            { isEnabled.value },
            viewModel.minSelectCount,
            { isBusy.value },
            { photos.value },
            { selectedSize.value },
            { focusedPhotoInfo.value },
            { selectedPhotos.value },
            viewModel::onClickExpand,
            viewModel::onClickExpandItem,
            { activity.lifecycleScope.launch { pickedPhotosJob(viewModel, activity) } },
            { photo, selected -> activity.lifecycleScope.launch { selectPhotoJob(viewModel, photo, selected, activity) } },
            viewModel::onClickPermissionModify,
        )
    }
}
