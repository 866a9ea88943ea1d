package app.callbacks

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import app.attachphoto.PhotoPickerComposables
import app.album.Photo
import app.album.PhotoAlbum
import com.meltatec.feature.photo.ui.PickPhotosActivity

class PickPhotosContent(
    private val activity: PickPhotosActivity,
    private val isExpanded: MutableState<Boolean>,
    private val isPermissionGranted: MutableState<Boolean>,
    private val photoItems: MutableState<List<PhotoAlbum>>,
    private val selectedCount: MutableState<Int>,
    private val selectedItem: MutableState<Photo>,
    private val selectedItems: MutableState<List<Photo>>
) {
    @Composable
    operator fun invoke() {
        // The view model is looked up again for each value, and these settings are read on every
        // recomposition.
        val enableFaceDetection = activity.getViewModel().enableFaceDetection
        val maxSelectCount = activity.getViewModel().maxSelectCount
        val minSelectCount = activity.getViewModel().minSelectCount
        // Each local hides the constructor property of the same name. The right side still reads
        // the property, because the local is not declared yet.
        val isExpanded = AlbumThumbnailVisibility(isExpanded, 0)
        val isPermissionGranted = DelayRunner(isPermissionGranted, 0)
        val photoList = CouponBanner(photoItems, 0)
        val onClickSubmit = FeedbackSubmitLambda(selectedCount)
        val onClickDelete = FeedbackDeleteLambda(selectedItem)
        val onClickLike = OutfitLikeInsertAdapter(selectedItems)
        val onClickExpand = activity.getViewModel()::onClickExpand
        val onClickExpandItem = activity.getViewModel()::onClickExpandItem
        val onGetContent = ImageContentComposer(activity, 0)
        val photoPressedItem = LikeRepository(activity)
        val onClickPermissionModify = activity.getViewModel()::onClickPermissionModify
        // Arguments are passed by position, so this order must match the callee's parameter list,
        // with isExpanded before minSelectCount.
        PhotoPickerComposables.photoPickerScreen(
            enableFaceDetection,
            maxSelectCount,
            isExpanded,
            minSelectCount,
            isPermissionGranted,
            photoList,
            onClickSubmit,
            onClickDelete,
            onClickLike,
            onClickExpand,
            onClickExpandItem,
            onGetContent,
            photoPressedItem,
            onClickPermissionModify,
            null
        )
    }
}
