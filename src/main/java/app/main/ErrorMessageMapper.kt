/*
 * Handles a failed verification by sending the owner one batch of two effects: first a dialog
 * dismiss action, then an error dialog carrying the thrown error and the fail-to-verify message.
 */
package app.main

import app.effect3.Effect2
import app.navigation.DialogEffect
import app.navigation.EffectBatch
import app.navigation.UiEvent
import com.garlatec.android.R

class VerifyFailureHandler(val owner: VerificationViewModel) : (Throwable) -> Unit {

    override fun invoke(error: Throwable) {
        owner.emit(
            EffectBatch(
                *arrayOf<Effect2>(
                    DialogEffect.DismissAction(),
                    UiEvent.ErrorDialogEvent(
                        error,
                        R.string.fail_to_varify
                    )
                )
            )
        )
    }
}
