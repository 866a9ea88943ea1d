/*
 * Shows a toast in the given activity for each toast effect handled, passing the effect's message
 * resource, text and gravity to a ToastPresenter built on that activity.
 */
package app.effect

import android.app.Activity
import app.activity.ToastPresenter
import app.effect3.Effect2
import app.effect3.EffectHandler
import app.navigation.UiEvent

class ActivityEffectHandler(
    private val activity: Activity
) : EffectHandler<UiEvent.ToastEffect> {

    override suspend fun handle(effect: Effect2) {
        // Any effect other than UiEvent.ToastEffect makes this cast throw ClassCastException.
        effect as UiEvent.ToastEffect
        ToastPresenter(activity).apply {
            (!effect.longDuration).let {
                // it is true when longDuration is false, so a short toast passes true as the last
                // argument and a long one passes false.
                if (it) {
                    showToast(effect.messageRes, effect.text, effect.gravity, true)
                } else {
                    showToast(effect.messageRes, effect.text, effect.gravity, false)
                }
            }
        }
    }
}
