/*
 * Forwards the Uri from a successful activity result to a UriCallback; results whose code is not
 * RESULT_OK are dropped without calling it.
 */
package app.navigation

import android.app.Activity
import android.net.Uri
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import app.photopicker.UriCallback

class ActivityResultHandler(val callback: UriCallback) : ActivityResultCallback<ActivityResult> {

    override fun onActivityResult(result: ActivityResult) {
        if (result != null && result.resultCode == Activity.RESULT_OK) {
            // With no returned intent or data, Uri.EMPTY is passed instead of null.
            callback(
                result.data?.data ?: Uri.EMPTY
            )
        }
    }
}
