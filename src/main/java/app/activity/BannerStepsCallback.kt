package app.activity

import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.savedstate.SavedStateRegistry

/**
 * Saves which activity result an activity was waiting for when it was destroyed: the key its
 * callback was registered under and the arguments saved with it. EffectActivity reads both back
 * ("REGISTER_KEY", "SAVED_STATE_BUNDLE") and registers the callback again.
 */
class BannerStepsCallback(
    private val activityResultKey: String,
    private val savedStateBundle: Bundle?,
) : SavedStateRegistry.SavedStateProvider {

    override fun saveState(): Bundle = bundleOf(
        "REGISTER_KEY" to activityResultKey,
        "SAVED_STATE_BUNDLE" to savedStateBundle,
    )
}
