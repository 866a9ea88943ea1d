/*
 * Emits a navigation request for the edit-photo intent action with imageUri under "image", and
 * returns its result to jsCallback through EditPhotoResultCallback.
 */
package app.fenvofen

import android.net.Uri
import app.navigation.NavigationRequest

fun CoordinatorBarNestedLayout.launchEditPhoto(
    imageUri: Uri,
    jsCallback: CoordinatorBarNestedLayout.JsCallbackReference,
) {
    NavigationRequest(
        "com.meltatec.intent.action.EDIT_PHOTO",
        extras = mapOf("image" to imageUri),
        callback = EditPhotoResultCallback(jsCallback),
    ).also(::emit)
}
