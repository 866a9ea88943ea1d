/*
 * Serves as a throwable callback that emits one effect batch to the screen channel, pairing a
 * dialog dismiss action with an error dialog carrying the throwable and a fixed string resource.
 */
package app.main

import com.garlatec.android.R
import app.navigation.DialogEffect
import app.navigation.EffectBatch
import app.navigation.UiEvent
import app.effect3.EffectChannel

class ErrorToastHandler(private val screen: EffectChannel):
    (Throwable) -> Unit {
    override fun invoke(throwable: Throwable) {
        screen.emit(
            EffectBatch(
                DialogEffect.DismissAction(),
                UiEvent.ErrorDialogEvent(
                    throwable,
                    R.string.fail_to_post_verification_code
                )
            )
        )
    }

}
