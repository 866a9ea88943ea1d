/*
 * On a sign-up failure, emits one EffectBatch that dismisses the current dialog and shows a
 * fail-to-signup error dialog for the throwable, with TextPairForwarderFirst bound to the view
 * model as its result handler.
 */
package app.signup2

import app.navigation.DialogEffect
import app.navigation.EffectBatch
import app.navigation.UiEvent
import com.garlatec.android.R

internal class SignUpFailureHandler(
    private val presenter: SignUpViewModel
) : Function1<Throwable, Unit> {

    override fun invoke(throwable: Throwable) {
        presenter.emit(
            EffectBatch(
                DialogEffect.DismissAction(),
                UiEvent.ErrorDialogEvent(
                    throwable,
                    R.string.fail_to_signup,
                    onResult = TextPairForwarderFirst(presenter)
                )
            )
        )
    }
}
