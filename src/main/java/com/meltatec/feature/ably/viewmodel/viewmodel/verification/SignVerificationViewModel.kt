/*
 * Decides the step after phone verification in a sign flow, using SignVerificationParams read from
 * saved state. An existing member is sent to an account-info activity. A missing member gets a
 * toast and is sent to sign-up. Both carry the auth context, sign channel and verified number
 * onward, and both finish with an empty result when the launched activity returns RESULT_OK.
 * Missing params make the screen toast and finish as soon as it is created.
 */
package com.meltatec.feature.ably.viewmodel.viewmodel.verification

import android.app.Activity
import androidx.activity.result.ActivityResult
import androidx.lifecycle.SavedStateHandle
import com.meltatec.arch.presentation.effect.global.FinishEffect
import com.meltatec.arch.presentation.effect.global.GlobalEffect
import com.meltatec.arch.presentation.effect.global.ToastEffect
import com.meltatec.arch.presentation.viewmodel.BaseViewModel
import com.meltatec.arch.presentation.viewmodel.ScreenContext
import com.meltatec.feature.ably.viewmodel.viewmodel.sign.AccountInfoParams
import auth.AuthContext
import com.meltatec.feature.auth.domain.dto.RegisteredMember
import channel.SignChannel as ChannelType
import com.meltatec.feature.auth.viewmodel.AuthMessageIds
import timber.log.Timber

class SignVerificationViewModel(
    handle: SavedStateHandle, screenContext: ScreenContext,
) : BaseViewModel(screenContext) {

    /**
     * Read once at construction. Both init and onSignVerified check it for null.
     */
    private val params: SignVerificationParams? = handle.get<SignVerificationParams>("SIGN_VERIFICATION_PARAMS")
    /**
     * Evaluated lazily on first access. Social params supply their own channel, while Email params
     * and missing params both fall back to EMAIL.
     */
    val signChannel: ChannelType by lazy {
        when (val currentParams = params) {
            is SignVerificationParams.Social -> currentParams.channel
            else -> ChannelType.EMAIL
        }
    }

    /**
     * Sends the error toast and finish during construction. onSignVerified still guards with ?:
     * return, so a call made after this does nothing beyond its toast.
     */
    init {
        if (params == null) {
            Timber.e("params is null")
            send(ToastEffect.Message(AuthMessageIds.invalidParamsMessage))
            send(FinishEffect())
        }
    }

    /**
     * The skip flags are read only from Social params. Email params give false for both.
     */
    private fun navigateToAccountInfo(authContext: AuthContext, member: RegisteredMember, verifiedPhoneNumber: String, signParams: SignVerificationParams) {
        val signChannel = signChannel
        send(
            GlobalEffect(
                action = "com.meltatec.intent.action.ACCOUNT_INFO",
                extras = mapOf(
                    "ACCOUNT_INFO_PARAMS" to AccountInfoParams(
                        registeredMember = member,
                        channelType = signChannel,
                        verifiedPhoneNumber = verifiedPhoneNumber,
                        authContext = authContext,
                        skipEmail = (signParams as? SignVerificationParams.Social)?.skipEmail ?: false,
                        skipOtherInfo = (signParams as? SignVerificationParams.Social)?.skipOtherInfo ?: false,
                    ),
                ),
                onActivityResult = ::onAccountInfoResult,
            )
        )
    }

    /**
     * A null result or a non-OK code is ignored, so this screen stays open until the next step
     * succeeds.
     */
    private fun onAccountInfoResult(result: ActivityResult?) {
        if (result?.resultCode == Activity.RESULT_OK) {
            send(FinishEffect(emptyMap()))
        }
    }

    /**
     * The extras depend on the params type. Email sends only the context, channel and number.
     * Social also sends its access token and both skip flags, under the KEY_SKIP_* keys.
     */
    private fun navigateToSignUp(authContext: AuthContext, verifiedPhoneNumber: String, signParams: SignVerificationParams) {
        send(
            GlobalEffect(
                action = "com.meltatec.intent.action.SIGN_UP",
                extras = when (signParams) {
                    is SignVerificationParams.Email -> mapOf(
                        "auth_context" to authContext,
                        "signChannel" to signChannel,
                        "verified_phone_number" to verifiedPhoneNumber,
                    )
                    is SignVerificationParams.Social -> mapOf(
                        "auth_context" to authContext,
                        "signChannel" to signChannel,
                        "accessToken" to signParams.accessToken,
                        "verified_phone_number" to verifiedPhoneNumber,
                        "KEY_SKIP_EMAIL_ON_SIGN_CHANNEL" to signParams.skipEmail,
                        "KEY_SKIP_OTHERINFO_ON_SIGN_CHANNEL" to signParams.skipOtherInfo,
                    )
                },
                onActivityResult = ::onSignUpResult,
            )
        )
    }

    /**
     * Same rule as onAccountInfoResult: only RESULT_OK finishes, with an empty map.
     */
    private fun onSignUpResult(result: ActivityResult?) {
        if (result?.resultCode == Activity.RESULT_OK) {
            send(FinishEffect(emptyMap()))
        }
    }

    fun onSignVerified(authContext: AuthContext, verifiedPhoneNumber: String, member: RegisteredMember?) {
        if (member != null) {
            // 기존 회원 존재시 계정정보
            val currentParams = params ?: return
            navigateToAccountInfo(authContext, member, verifiedPhoneNumber, currentParams)
        } else {
            // The toast is sent before the params check. With null params, the user still sees the
            // sign-up-required message, but no navigation follows.
            send(ToastEffect.Message(AuthMessageIds.signUpRequiredMessage))
            val currentParams = params ?: return
            // 미가입시 회원가입 단계로 이동
            navigateToSignUp(authContext, verifiedPhoneNumber, currentParams)
        }
    }
}
