/*
 * Opens the system content picker for a single image, with GalleryResultCallback receiving the
 * result.
 */
package app.photopicker

import android.content.Intent
import app.navigation.NavigationRequest

fun PhotoPickerViewModel2.launchGallery() {
    emit(
        NavigationRequest(
            action = Intent.ACTION_GET_CONTENT,
            mimeType = "image/*",
            callback = GalleryResultCallback(this)
        )
    )
}
