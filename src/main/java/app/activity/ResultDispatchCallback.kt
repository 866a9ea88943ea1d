/*
 * Forwards an activity result to a FragmentResultCallback only when it is RESULT_OK. It passes the
 * result's extras, which are null when there is no data intent, together with the saved arguments
 * given at construction.
 */
package app.activity

import android.app.Activity
import android.os.Bundle
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback

class ResultDispatchCallback(
    private val action: FragmentResultCallback,
    private val savedArgs: Bundle?
) : ActivityResultCallback<ActivityResult> {
    override fun onActivityResult(result: ActivityResult) {
        if (result.resultCode == Activity.RESULT_OK) {
            val resultBundle: Bundle? = result.data?.extras
            action.invoke(resultBundle, savedArgs)
        }
    }
}
