package app.dialog.actions

import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback

import app.navigation.NavigationEvent

class ActivityResultListener(
    private val state: NavigationEvent.ActivityResultRequest.ResultState,
) : ActivityResultCallback<ActivityResult> {
    /**
     * The ActivityResult is never read; the completed value comes from state.check() instead.
     */
    override fun onActivityResult(result: ActivityResult) {
        state.result.complete(state.check())
    }
}
