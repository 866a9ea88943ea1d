/*
 * Keeps per-activity state for result launches. The activity is held weakly, so the holder does
 * not keep it alive. The holder also keeps the latest launcher that IntentLauncher stores.
 */
package app.activity

import android.content.Intent
import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.result.ActivityResultLauncher
import androidx.appcompat.app.AppCompatActivity
import logging.ErrorLogger
import java.lang.ref.WeakReference

class SavedStateResultHolder(activity: AppCompatActivity) {
    val activityRef = WeakReference<ComponentActivity>(activity)
    var resultLauncher: ActivityResultLauncher<Intent>? = null

    fun saveResultKey(savedStateBundle: Bundle, key: String) {
        val activity = activityRef.get() ?: return
        try {
            with(activity.savedStateRegistry) {
                registerSavedStateProvider(
                    "SAVED_STATE_ACTIVITY_RESULT_TYPE_KEY",
                    BannerStepsCallback(activityResultKey = key, savedStateBundle)
                )
            }
        } catch (e: IllegalArgumentException) {
            // SavedStateRegistry rejects a second provider under the same fixed key; in that case
            // only a warning is logged and the older provider stays.
            ErrorLogger.warn(e)
        }
    }
}
