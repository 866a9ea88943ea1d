/*
 * Holds the photo picker screen's state as flows, with its settings read once from saved-state
 * arguments, and loads the albums from the gallery source. On creation it passes the face-area
 * ratio to the detector, then asks for photo permission through the screen context and loads
 * albums only when that effect returns true. The permission sheet opened from this screen reloads
 * the albums through PermissionResultHandler once it gives a result. loadPhotos shows a loading
 * dialog, replaces the album list, waits 300 ms and then dismisses the dialog. checkFaceArea marks
 * a photo as focused while it is decoded, rotated and checked, and clears that focus on every
 * return path.
 */
package app.photopicker

import android.content.Context
import android.graphics.BitmapFactory
import android.net.Uri
import androidx.lifecycle.SavedStateHandle
import action.ActionStyle
import app.album.Photo
import app.album.PhotoAlbum
import app.config2.ResourceStrings
import app.gallery.GalleryDataSource
import app.media.getExifRotation
import app.media.rotate
import app.navigation.DialogEffect
import app.navigation.DialogEvent
import app.navigation.NavigationEvent
import app.navigation.UiEvent
import device.PermissionChecker
import com.garlatec.android.R
import facedetection.DetectionResult
import facedetection.Detector
import java.io.IOException
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import screen.ScreenContext
import screen.ScreenViewModel

/**
 * Photo picker view model
 * 사진을 선택하는 뷰
 */
class PhotoPickerViewModel(
    handle: SavedStateHandle,
    val resourceProvider: ResourceStrings,
    val photoRepository: GalleryDataSource,
    val permissionChecker: PermissionChecker,
    private val imageProcessor: Detector,
    screenContext: ScreenContext
) : ScreenViewModel(screenContext) {

    /**
     * A key missing from saved state falls back to the value after the elvis operator, so an
     * absent limit reads as 0.
     */
    val maxSelectCount = handle.get<Int>("number_of_photo_select") ?: 0

    val minSelectCount = handle.get<Int>("minimum_number_of_photo_select") ?: 0

    val checkScreenshot = handle.get<Boolean>("check_screenshot") ?: false

    /**
     * Unlike the other flags, this one defaults to true when it is not supplied.
     */
    val imageSizeLimit = handle.get<Boolean>("image_size_limit") ?: true

    val ignoredImageTypes = handle.get<List<String>>("ignore_image_type_list") ?: emptyList()

    val enableFaceDetection = handle.get<Boolean>("enable_face_detection") ?: false

    /**
     * Read only here and sent to the detector in init; it is 0.04 when the argument is absent.
     */
    private val minFaceAreaRatio = handle.get<Float>("min_face_area_ratio") ?: 0.04f

    val imageResize = handle.get<Boolean>("image_resize") ?: false

    val enabledState = MutableStateFlow(true)

    /**
     * 사진을 선택 가능한지
     */
    val enabledFlow = enabledState.asStateFlow()

    /**
     * Each Uri passed in as already picked becomes a Photo with empty text fields and zero sizes;
     * if the key is absent this is null and the selection starts empty.
     */
    private val pickedPhotos = handle.get<List<Uri>>("picked_photo")?.map { Photo(null, "", it, "", 0, 0, true, false) }

    val selectedPhotosState = MutableStateFlow(pickedPhotos ?: emptyList())

    /**
     * 선택된 사진들
     */
    val selectedPhotosFlow = selectedPhotosState.asStateFlow()

    private val _photoListFlow: MutableStateFlow<List<PhotoAlbum>> = MutableStateFlow(emptyList())

    /**
     * 커스텀 갤러리 안에
     * 표시할 사진 목록
     */
    val photoListFlow = _photoListFlow.asStateFlow()

    val focusedPhotoState: MutableStateFlow<Photo?> = MutableStateFlow(null)

    /**
     * 얼굴을 인식하고 있는 사진
     */
    val focusedPhotoFlow = focusedPhotoState.asStateFlow()

    val selectedCountState = MutableStateFlow(0)

    /**
     * 선택한 사진갯수
     */
    val selectedCountFlow = selectedCountState.asStateFlow()

    val busyState = MutableStateFlow(false)

    val busyFlow = busyState.asStateFlow()

    init {
        // The detector options are set synchronously, before the launched load, so they are in
        // place before any detection runs.
        imageProcessor.setOptions(mapOf("min_face_area_ratio" to minFaceAreaRatio))
        screenContext.launch {
            // If the permission effect returns false, the album list stays empty until the
            // permission sheet's result triggers a reload.
            if (screenContext.runEffect(NavigationEvent.PermissionRequest())) {
                loadPhotos()
            }
        }
    }

    fun updateBusyState() {
        // Flips the busy flag: false becomes true, and true becomes false.
        busyState.update { !busyFlow.value }
    }

    fun onClickExpand() {
        updateBusyState()
    }

    fun onClickExpandItem(index: Int) {
        // Stores the tapped index as the selected count and clears the busy flag.
        selectedCountState.value = index
        busyState.value = false
    }

    /**
     * Opens the photo-access sheet; its result reloads the photos.
     */
    fun onClickPermissionModify() {
        emit(DialogEvent.ComponentActionSkinInfo(action = ActionStyle.PHOTO_ACCESS_MANAGE, onResult = PermissionResultHandler(this)))
    }

    suspend fun checkFaceArea(context: Context, photo: Photo): Boolean {
        focusedPhotoState.update { photo }
        val contentResolver = context.contentResolver
        // A null stream, an IOException or a bitmap that cannot be decoded all end the same way:
        // focus is cleared and false is returned.
        val rawBitmap = try {
            contentResolver.openInputStream(photo.uri)?.use { stream ->
                BitmapFactory.decodeStream(stream)
            }
        } catch (e: IOException) {
            null
        } ?: run {
            focusedPhotoState.update { null }
            return false
        }
        // The EXIF rotation is applied before detection, so the detector sees the image the right
        // way up.
        val orientation = photo.uri.getExifRotation(context)
        val bitmap = rawBitmap.rotate(orientation)
        // Success returns true. Error shows its message as a toast and returns false. Focus is
        // cleared in both branches.
        return when (val result = imageProcessor.detect(bitmap)) {
            is DetectionResult.Success -> {
                focusedPhotoState.update { null }
                true
            }
            is DetectionResult.Error -> {
                emit(UiEvent.ToastEffect(text = result.errorMsg))
                focusedPhotoState.update { null }
                false
            }
        }
    }

    internal suspend fun loadPhotos() {
        emit(
            DialogEffect.ShowLoadingEvent(
                messageRes = R.string.get_photo_plz_wait
            )
        )
        // The result replaces the whole album list rather than merging with it.
        _photoListFlow.value = photoRepository.loadAlbums(checkScreenshot, ignoredImageTypes)
        delay(300)
        emit(DialogEffect.DismissAction())
    }

}
