/*
 * Reads the picked Uris from an activity result. It either returns them to callback or passes them
 * to coordinator.postImages, with callback wrapped in UriArrayAdapter.
 */
package app.fenvofen

import android.app.Activity
import android.net.Uri
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback

class PickerResultHandler(
    private val jsCallbackMap: Map<Any?, Any?>,
    private val coordinator: CoordinatorBarNestedLayout,
    private val callback: (Array<Uri>?) -> Unit,
) : ActivityResultCallback<ActivityResult?> {
    override fun onActivityResult(result: ActivityResult?) {
        // A null or non-OK result yields an empty list, so callback gets an empty array; an OK
        // result without data or without the extra gives null.
        val uris = if (result != null && result.resultCode == Activity.RESULT_OK) {
            result.data?.getParcelableArrayListExtra<Uri>("picked_photo")
        } else emptyList()

        if (jsCallbackMap.isEmpty() || uris.isNullOrEmpty()) {
            callback(uris?.toTypedArray())
        } else {
            coordinator.postImages(
                uris = uris,
                jsCallbackMap = jsCallbackMap,
                callback = UriArrayAdapter(callback),
            )
        }
    }
}
