package app.photopicker

import android.net.Uri
import androidx.lifecycle.SavedStateHandle
import app.gallery.GalleryDataSource
import app.navigation.NavigationRequest
import app.navigation.ResultEvent
import kotlinx.coroutines.flow.StateFlow
import screen.ScreenContext
import screen.ScreenViewModel

class PhotoPickerViewModel2(
    handle: SavedStateHandle,
    val photoRepository: GalleryDataSource,
    screenContext: ScreenContext
) : ScreenViewModel(screenContext) {
    // Only an explicit false asks for the permission; a missing value skips the request.
    val skipPermission: Boolean =
        handle.get<Boolean>("skip_permission") != false
    val pickedPhotos: List<Uri> = handle.get<List<Uri>>("picked_photo") ?: emptyList()
    /**
     * Both counts default to 1, so with no extras one photo is expected.
     */
    val maxPhotoCount: Int = handle.get<Int>("number_of_photo_select") ?: 1
    val minimumPhotoCount: Int = handle.get<Int>("minimum_number_of_photo_select") ?: 1
    val checkScreenshot: Boolean = handle.get<Boolean>("check_screenshot") ?: false

    /**
     * The size limit is on unless explicitly disabled; the other flags default to off.
     */
    val imageSizeLimit: Boolean = handle.get<Boolean>("image_size_limit") ?: true
    val ignoreImageTypes: List<String> = handle.get<List<String>>("ignore_image_type_list") ?: emptyList()
    val enableFaceDetection: Boolean = handle.get<Boolean>("enable_face_detection") ?: false
    val minFaceAreaRatio: Float = handle.get<Float>("min_face_area_ratio") ?: 0.04f
    val imageResize: Boolean =
        handle.get<Boolean>("image_resize") ?: false
    val canDeleteCurrentPhoto: StateFlow<Boolean> =
        handle.getStateFlow("can_be_delete_current_photo", false)

    /**
     * Either setter sets this to true, and nothing here resets it.
     */
    var hasPicked: Boolean = false

    val scope: ScreenContext get() = screenContext

    /** Answers whether the device has a camera (the gallery source knows). */
    val cameraChecker: GalleryDataSource get() = photoRepository

    /**
     * A limit of exactly one opens the system content picker; any other count opens the
     * multi-select screen with this sheet's limits, its answer coming back through
     * PickedPhotosCallback.
     */
    fun onClickAlbum() {
        if (maxPhotoCount == 1) {
            launchGallery()
        } else {
            emit(
                NavigationRequest(
                    "com.meltatec.intent.action.PICK_PHOTOS",
                    extras = mapOf(
                        "number_of_photo_select" to maxPhotoCount,
                        "minimum_number_of_photo_select" to minimumPhotoCount,
                        "picked_photo" to ArrayList(pickedPhotos),
                        "check_screenshot" to checkScreenshot,
                        "image_size_limit" to imageSizeLimit,
                        "ignore_image_type_list" to ignoreImageTypes,
                        "enable_face_detection" to enableFaceDetection,
                        "min_face_area_ratio" to minFaceAreaRatio,
                        "image_resize" to imageResize
                    ),
                    callback = PickedPhotosCallback(this),
                )
            )
        }
    }

    /** Clears the current photo by passing Uri.EMPTY instead of null. */
    fun onDeleteCurrentPhoto() = setPickedPhoto(Uri.EMPTY)

    /**
     * Sends a single Uri under picked_photo, while setPickedPhotos sends a list under the same
     * key; receivers must handle both shapes.
     */
    fun setPickedPhoto(uri: Uri) {
        hasPicked = true
        emit(ResultEvent(mapOf("picked_photo" to uri)))
    }

    fun setPickedPhotos(uris: List<Uri>) {
        hasPicked = true
        emit(ResultEvent(mapOf("picked_photo" to uris)))
    }
}
