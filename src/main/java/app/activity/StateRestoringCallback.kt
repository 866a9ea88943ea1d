/*
 * Wraps a result callback so that the saved-state entry written by saveResultKey is cleared before
 * the wrapped callback runs.
 */
package app.activity

import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback

class StateRestoringCallback(
    private val holder: SavedStateResultHolder,
    private val callback: ActivityResultCallback<ActivityResult>
) : ActivityResultCallback<ActivityResult> {
    override fun onActivityResult(result: ActivityResult) {
        // 결과를 받았으므로 등록해 둔 저장 상태와 복원 값을 정리한다.
        holder.activityRef.get()?.let { owner ->
            owner.savedStateRegistry.unregisterSavedStateProvider("SAVED_STATE_ACTIVITY_RESULT_TYPE_KEY")
            // Unregistering frees the fixed key for the next saveResultKey, and consuming drops
            // any restored copy. If the activity is gone, this cleanup is skipped but the callback
            // still runs.
            owner.savedStateRegistry.consumeRestoredStateForKey("SAVED_STATE_ACTIVITY_RESULT_TYPE_KEY")
        }
        callback.onActivityResult(result)
    }
}
