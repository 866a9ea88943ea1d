/*
 * Two callbacks in one class, chosen by type. Type 0 writes the value as an Int into the editor
 * view model's selected index.
 */
package app.callbacks

import com.garlatec.android.ui.activity.verification.SignVerificationActivity
import app.effect3.EffectRegistry
import app.photopicker.BlurEditorViewModel
import app.signup2.SignVerificationEffect

class ViewEffectHandler(private val owner: Any, private val type: Int) : (Any?) -> Unit {
    override operator fun invoke(value: Any?) {
        when (type) {
            0 -> (owner as BlurEditorViewModel).selectedIndexState.value = value as Int
            else -> {
                val activity = (owner as SignVerificationActivity)
                val registry = value as EffectRegistry
                registry.register(
                    SignVerificationEffect.Completed::class.java,
                    SignVerificationActivity.SignUpResultHandler<SignVerificationEffect.Completed>(activity)
                )
            }
        }
    }
}
