/*
 * Drives a photo picker screen. It reads the selection limits and validation flags from the saved
 * state, asks for photo permission when created, and then loads the albums. Each tap is checked
 * before the photo is added to or removed from the picked list. All screen state lives in private
 * MutableStateFlows that are exposed as read-only StateFlows. With face detection on, a photo is
 * added only after detectFaceInPhoto reports a face, and previewPhotoState blocks other taps while
 * that check runs. submitSelection requires a non-empty selection that meets the minimum count,
 * then finishes with the picked URIs.
 */
package com.meltatec.feature.photo.viewmodel

import android.content.Context
import android.net.Uri
import androidx.lifecycle.SavedStateHandle
import com.meltatec.arch.environment.ResourceProvider
import com.meltatec.arch.face.detection.FaceDetectionResult
import com.meltatec.arch.face.detection.FaceDetector
import com.meltatec.arch.palette.util.BitmapDecoder
import com.meltatec.arch.presentation.PermissionType
import com.meltatec.arch.presentation.effect.global.FinishEffect
import com.meltatec.arch.presentation.effect.global.GlobalEffect2.ToastEffect
import com.meltatec.arch.presentation.effect.global.LoadingEffect
import com.meltatec.arch.presentation.effect.global.PermissionEffect
import com.meltatec.arch.presentation.provider.PermissionProvider
import com.meltatec.arch.presentation.viewmodel.BaseViewModel
import com.meltatec.arch.presentation.viewmodel.ScreenContext
import com.meltatec.feature.photo.ResourceIds
import com.meltatec.feature.photo.data.PhotoRepository
import com.meltatec.feature.photo.entity.PhotoAlbum
import com.meltatec.feature.photo.entity.PhotoItem
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class PickPhotoListViewModel(
    handle: SavedStateHandle,
    private val resourceProvider: ResourceProvider,
    private val photoRepository: PhotoRepository,
    private val permissionProvider: PermissionProvider,
    private val imageProcessor: FaceDetector,
    screenContext: ScreenContext
) : BaseViewModel(screenContext) {
    /**
     * A value of 0 means there is no maximum, and both count checks in onItemClick skip it. With a
     * maximum of 3 and three photos picked, a fourth tap shows the max-count toast.
     */
    val maxPhotoCount: Int = handle["number_of_photo_select"] ?: 0
    /**
     * A value of 0 turns off the minimum check in submitSelection.
     */
    val minPhotoCount: Int = handle["minimum_number_of_photo_select"] ?: 0
    private val checkScreenshot: Boolean = handle["check_screenshot"] ?: false
    /**
     * Defaults to true, so the size check in onItemClick applies unless the caller turns it off.
     */
    private val imageSizeLimit: Boolean = handle["image_size_limit"] ?: true
    private val ignoredImageTypes: List<String> = handle["ignore_image_type_list"] ?: emptyList()

    val isFaceDetectionEnabled: Boolean = handle["enable_face_detection"] ?: false
    private val minFaceAreaRatio: Float = handle["min_face_area_ratio"] ?: 0.04f

    /**
     * Photos restored from "picked_photo" carry only their uri, with a null id, empty bucket
     * fields and zero width and height.
     */
    private val pickedPhotosState =
        MutableStateFlow((handle.get<ArrayList<Uri>>("picked_photo")).orEmpty().map {
            PhotoItem(
                id = null,
                uri = it,
                bucketId = "",
                bucketDisplayName = "",
                width = 0,
                height = 0
            )
        })
    val pickedPhotos = pickedPhotosState.asStateFlow()

    private val photoListState = MutableStateFlow<List<PhotoAlbum>>(emptyList())
    val photoList: StateFlow<List<PhotoAlbum>> = photoListState.asStateFlow()

    // Non-null while a photo is being checked for a face
    private val previewPhotoState = MutableStateFlow<PhotoItem?>(null)
    val previewPhoto = previewPhotoState.asStateFlow()

    private val selectedIndexState = MutableStateFlow(0)
    val selectedIndex = selectedIndexState.asStateFlow()

    private val expandedState = MutableStateFlow(false)
    val expanded = expandedState.asStateFlow()

    init {
        // The face area ratio is handed to the detector here, before any photo can be checked.
        imageProcessor.setConfig(mapOf("min_face_area_ratio" to minFaceAreaRatio))
        screenContext.launch {
            val isGranted = executeAction(
                PermissionEffect.Request(
                    requiredPermissions = PermissionType.get(),
                    permissionProvider = permissionProvider,
                    title = ResourceIds.PERMISSION_TITLE,
                    message = ResourceIds.PERMISSION_MESSAGE
                )
            )

            // If permission is refused, the album list stays empty and no loading indicator is
            // shown.
            if (isGranted.not()) return@launch

            sendAction(LoadingEffect.Show(messageResId = ResourceIds.LOADING_MESSAGE, cancelable = true))
            photoListState.value =
                photoRepository.loadAlbums(checkScreenshot, ignoredImageTypes)
            // Waits 300 ms after the albums are stored before the loading indicator is hidden.
            delay(300)
            sendAction(LoadingEffect.Hide())
        }
    }

    /**
     * Publishes the photo as the preview, then decodes it and runs detection. It returns true only
     * for Detected. The preview is cleared on each of the three outcomes (decode gave null,
     * Detected, Failed), and only Failed shows a toast.
     */
    private suspend fun detectFaceInPhoto(context: Context, photo: PhotoItem): Boolean {
        previewPhotoState.value = photo

        val bitmap = BitmapDecoder.decode(context, photo.uri) ?: run {
            previewPhotoState.value = null
            return false
        }

        return when (val result = imageProcessor.detectFace(bitmap)) {
            is FaceDetectionResult.Detected -> {
                previewPhotoState.value = null
                true
            }

            is FaceDetectionResult.Failed -> {
                sendAction(ToastEffect(message = result.message))
                previewPhotoState.value = null
                false
            }
        }
    }

    fun toggleExpanded() {
        // Flips the current value, so repeated calls alternate between expanded and collapsed.
        expandedState.value = !expanded.value
    }

    /**
     * Choosing an album index also collapses the expanded state.
     */
    fun selectIndex(index: Int) {
        selectedIndexState.value = index
        expandedState.value = false
    }

    fun onItemClick(context: Context, item: PhotoItem, isSelected: Boolean) {
        screenContext.launch {
            // While a face check is running, every tap is dropped, deselections included; with
            // detection off this guard never applies.
            if (isFaceDetectionEnabled && previewPhotoState.value != null) return@launch

            // Each write below applies its change to the latest list, so changes made during the
            // suspending checks are kept.

            // In-App Validation Configs
            if (checkScreenshot && photoRepository.isScreenshot(item.id)) {
                sendAction(ToastEffect(ResourceIds.SCREENSHOT_MESSAGE))
                return@launch
            }

            if (photoRepository.isIgnored(item.id, ignoredImageTypes)) {
                sendAction(ToastEffect(ResourceIds.IGNORED_IMAGE_TYPE_MESSAGE))
                return@launch
            }

            // The same 300 passed to isSizeWithin is also filled into the toast text, so the
            // message shows the limit that was checked.
            if (imageSizeLimit && !item.isSizeWithin(300)) {
                sendAction(
                    ToastEffect(
                        message = resourceProvider.getString(
                            ResourceIds.IMAGE_SIZE_LIMIT_MESSAGE,
                            300
                        )
                    )
                )
                return@launch
            }

            // Deselection is reached only after the screenshot, ignored-type and size checks have
            // passed.
            if (isSelected.not()) {
                pickedPhotosState.update { it - item }
                return@launch
            }

            // Counts the current picks before adding. A maximum of 0 skips this check entirely.
            if ((maxPhotoCount != 0) && pickedPhotos.value.size >= maxPhotoCount) {
                sendAction(
                    ToastEffect(
                        message = resourceProvider.getString(
                            ResourceIds.MAX_COUNT_MESSAGE,
                            maxPhotoCount
                        )
                    )
                )
                return@launch
            }

            // With face detection enabled, the photo is added only after a face was found
            if (isFaceDetectionEnabled.not()) {
                // Without face detection, a photo that passes the checks is added at once.
                pickedPhotosState.update { it + item }
                return@launch
            }

            // A failed detection has already shown its toast inside detectFaceInPhoto, so the tap
            // simply ends here.
            if (detectFaceInPhoto(context, item).not()) return@launch

            // The maximum is checked again against the latest list, because the list may have
            // changed while detection was suspended. If the list is already full, it is left
            // unchanged and no toast is shown.
            pickedPhotosState.update {
                if ((maxPhotoCount != 0) && it.size >= maxPhotoCount) it else it + item
            }
        }
    }

    fun submitSelection() {
        // This check runs first, so even with minPhotoCount at 0 at least one photo is required.
        if (pickedPhotos.value.isEmpty()) {
            sendAction(ToastEffect(ResourceIds.EMPTY_SELECTION_MESSAGE))
            return
        }

        if (minPhotoCount != 0 && pickedPhotos.value.size < minPhotoCount) {
            sendAction(
                ToastEffect(
                    message = resourceProvider.getString(
                        ResourceIds.MIN_COUNT_MESSAGE,
                        minPhotoCount
                    )
                )
            )
            return
        }

        // The result uses the same "picked_photo" key that seeds pickedPhotosState, as a list of
        // Uri.
        sendAction(FinishEffect(data = mapOf("picked_photo" to pickedPhotos.value.map { it.uri })))
    }

    companion object
}
