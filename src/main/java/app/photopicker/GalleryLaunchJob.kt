package app.photopicker

import android.content.Intent
import app.navigation.NavigationRequest
import app.navigation.ResultCallback

/**
 * Opens a content picker limited to images; the selection comes back through
 * GalleryResultCallback.
 */
fun PhotoPickerViewModel2.launchGallery() {
    sendEvent(
        NavigationRequest(
            action = Intent.ACTION_GET_CONTENT,
            type = "image/*",
            resultCallback = ResultCallback(GalleryResultCallback(this))
        )
    )
}
