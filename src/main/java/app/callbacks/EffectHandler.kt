/*
 * Callback whose behaviour is chosen by kind: 0 runs a stored no-argument callback and ignores the
 * argument, and any other kind registers a success handler on an EffectRegistry.
 */
package app.callbacks

import com.garlatec.android.ui.activity.verification.RegisterMobileVerificationActivity
import app.ralrono.VerificationOutcome
import app.effect3.EffectRegistry
import kotlin.jvm.functions.Function0
import kotlin.jvm.functions.Function1

class EffectHandler(private val receiver: Any, private val kind: Int) : Function1<Any, Unit> {
    override fun invoke(p1: Any) {
        when (kind) {
            0 -> (receiver as Function0<Unit>).invoke()
            else -> {
                // In this branch the receiver must be the activity and p1 the registry, or the
                // casts throw.
                val activity = receiver as RegisterMobileVerificationActivity
                (p1 as EffectRegistry).register(
                    VerificationOutcome.Success::class.java,
                    RegisterMobileVerificationActivity.VerificationResultHandler<VerificationOutcome.Success>(activity),
                )
            }
        }
    }
}
