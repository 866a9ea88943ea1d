package app.activity

import android.os.Bundle

/**
 * Hands an activity result that arrives after the activity was recreated (its original callback
 * is gone) to the activity's onStateRestored, with the arguments saved when it was launched.
 */
class FragmentResultCallback(private val activity: EffectActivity) : (Bundle?, Bundle?) -> Unit {
    override fun invoke(result: Bundle?, savedArgs: Bundle?) {
        activity.onStateRestored(result, savedArgs)
    }
}
