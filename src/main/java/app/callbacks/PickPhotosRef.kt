/*
 * Bound function reference that starts photo selection for a PhotoPickerViewModel2. A one-photo
 * picker opens the gallery directly. Otherwise it emits a navigation request to the PICK_PHOTOS
 * intent action that carries the view model's limits and filters, and results come back through
 * PickedPhotosCallback.
 */
package app.callbacks

import app.navigation.NavigationRequest
import app.photopicker.launchGallery
import app.photopicker.PhotoPickerViewModel2
import app.photopicker.PickedPhotosCallback
import kotlin.jvm.internal.FunctionReferenceImpl

class PickPhotosRef(arity: Int, receiver: Any?, owner: Class<*>?, name: String?, signature: String?, flags: Int) :
    FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), () -> Any? {
    override fun invoke(): Any? {
        val viewModel2 = receiver as PhotoPickerViewModel2
        val maxPhotoCount = viewModel2.maxPhotoCount
        // Only a maximum of exactly 1 takes the gallery path; any other value, including 0, goes
        // to the multi-select screen.
        if (maxPhotoCount == 1) {
            viewModel2.launchGallery()
        } else {
            // pickedPhotos is copied into a new ArrayList, so the extras hold a snapshot of the
            // current picks.
            val intent = mapOf(
                "number_of_photo_select" to maxPhotoCount,
                "minimum_number_of_photo_select" to viewModel2.minimumPhotoCount,
                "picked_photo" to ArrayList(viewModel2.pickedPhotos),
                "check_screenshot" to viewModel2.checkScreenshot,
                "image_size_limit" to viewModel2.imageSizeLimit,
                "ignore_image_type_list" to viewModel2.ignoreImageTypes,
                "enable_face_detection" to viewModel2.enableFaceDetection,
                "min_face_area_ratio" to viewModel2.minFaceAreaRatio,
                "image_resize" to viewModel2.imageResize
            )
            viewModel2.emit(
                NavigationRequest(
                    "com.meltatec.intent.action.PICK_PHOTOS",
                    extras = intent,
                    callback = PickedPhotosCallback(viewModel2),
                )
            )
        }
        return Unit
    }
}
