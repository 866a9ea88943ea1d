/*
 * Turns a picker result map into Uris. It either hands them straight to callback or sends them
 * through coordinator.postImages, with callback wrapped in UriArrayCallback.
 */
package app.fenvofen

import android.net.Uri
import app.callback.UriArrayCallback

class PickedPhotoMapper(
    private val mode: Int,
    private val jsCallbackMap: Map<Any?, Any?>,
    private val coordinator: CoordinatorBarNestedLayout,
    private val callback: (Array<Uri>?) -> Unit,
) : (Map<Any?, Any?>) -> Unit {
    override fun invoke(result: Map<Any?, Any?>) {
        // Mode 1 delivers a single Uri, the others a list
        val uris = when (mode) {
            1 -> (result["picked_photo"] as? Uri)?.let { listOf(it) }
            else -> result["picked_photo"] as? List<Uri>
        }
        // With an empty map or no Uris, callback gets null for a missing or mistyped entry, and an
        // empty array for an empty list.
        if (jsCallbackMap.isEmpty() || uris.isNullOrEmpty()) {
            callback(uris?.toTypedArray())
        } else {
            coordinator.postImages(
                uris = uris,
                jsCallbackMap = jsCallbackMap,
                callback = UriArrayCallback(callback),
            )
        }
    }
}
