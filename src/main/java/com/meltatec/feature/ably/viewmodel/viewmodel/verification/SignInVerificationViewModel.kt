/*
 * Routes the outcome of a sign-in phone verification. onVerified is the only public entry point.
 * If a registered member is found, it opens a password-registration activity and finishes with an
 * empty result once that activity returns RESULT_OK. If no member is found, it shows a
 * non-cancelable alert about the missing social account and finishes after confirmation.
 */
package com.meltatec.feature.ably.viewmodel.viewmodel.verification

import android.app.Activity
import androidx.activity.result.ActivityResult
import com.meltatec.arch.presentation.effect.global.DialogEffect
import com.meltatec.arch.presentation.effect.global.FinishEffect
import com.meltatec.arch.presentation.effect.global.GlobalEffect
import com.meltatec.arch.presentation.viewmodel.BaseViewModel
import com.meltatec.arch.presentation.viewmodel.ScreenContext
import com.meltatec.feature.ably.viewmodel.MessageIds
import app.signup2.RegisterPasswordNavigationParams as RegisterParams
import auth.AuthContext
import com.meltatec.feature.auth.domain.dto.RegisteredMember
import kotlinx.coroutines.launch

class SignInVerificationViewModel(
    screenContext: ScreenContext,
) : BaseViewModel(screenContext) {

    /**
     * The member and verified number travel inside one parcel under "REGISTER_PASSWORD_PARAMS".
     * The launched activity's result is delivered back to onRegisterPasswordResult.
     */
    private fun launchRegisterPassword(authContext: AuthContext, member: RegisteredMember, verifiedPhoneNumber: String) {
        send(
            GlobalEffect(
                action = "com.meltatec.intent.action.REGISTER_PASSWORD",
                extras = mapOf(
                    "REGISTER_PASSWORD_PARAMS" to RegisterParams(
                        authContext = authContext,
                        registeredMember = member,
                        verifiedPhoneNumber = verifiedPhoneNumber,
                    )
                ),
                onActivityResult = ::onRegisterPasswordResult,
            )
        )
    }

    /**
     * A null result or any code other than RESULT_OK is ignored, leaving this screen open.
     */
    private fun onRegisterPasswordResult(result: ActivityResult?) {
        if (result?.resultCode == Activity.RESULT_OK) {
            send(FinishEffect(emptyMap()))
        }
    }

    /**
     * Reached only when onVerified gets a null member.
     */
    private fun handleNotExistSocialAccount() {
        scope().launch {
            // Finish only when the dialog is confirmed
            if (showDialog(
                    DialogEffect.Alert(
                        content = MessageIds.socialAccountNotFoundMessage,
                        ctaMessage = MessageIds.confirm,
                        cancelable = false,
                    )
                )
            ) {
                // This path relies on FinishEffect's default argument, while the password path
                // passes an explicit empty map.
                send(
                    FinishEffect()
                )
            }
        }
    }

    fun onVerified(authContext: AuthContext, verifiedPhoneNumber: String, member: RegisteredMember?) {
        if (member != null) {
            launchRegisterPassword(authContext, member, verifiedPhoneNumber)
        } else {
            handleNotExistSocialAccount()
        }
    }
}
