/*
 * Decides where sign-up goes after a phone number is verified, based on whether the outcome
 * carries a registered member. With no member, it shows a success toast and asks for the sign-up
 * screen, with extras built from the verification params. With a member, it asks for the
 * account-info screen with one params object. Toast and navigation are emitted through the
 * activity's authViewModel. Afterwards the signUpViewModel's codeState is cleared in every case.
 */
package com.garlatec.android.ui.activity.verification

import com.garlatec.android.R
import app.effect3.Effect2
import app.effect3.EffectHandler
import app.navigation.NavigationRequest
import app.navigation.UiEvent
import android.app.Activity
import app.navigation.ResultEvent
import app.signup2.AccountInfoNavigationParams
import auth.verification.VerificationParams
import app.ralrono.VerificationOutcome

/**
 * Only VerificationOutcome.PhoneVerifiedOutcome effects may reach handle, because any other effect makes the
 * cast throw ClassCastException.
 */
class SignUpResultHandler(
    private val activity: SignVerificationActivity,
) : EffectHandler<VerificationOutcome.PhoneVerifiedOutcome> {
    override suspend fun handle(effect: Effect2) {
        val result = effect as VerificationOutcome.PhoneVerifiedOutcome
        val authContext = result.authContext
        val verifiedPhoneNumber = result.verifiedPhoneNumber
        val registeredMember = result.registeredMember

        with(activity.authViewModel) {
            // A null registeredMember selects the new sign-up path; any non-null member selects
            // the account-info path.
            if (registeredMember == null) {
                emit(UiEvent.ToastEffect(messageRes = R.string.success_verify))
                // When params is null, no navigation is emitted, although the toast above has
                // already been shown.
                params?.let { params ->
                    when (params) {
                        is VerificationParams.Email ->
                            mapOf(
                                "auth_context" to authContext,
                                "signChannel" to lazyParams.value,
                                "verified_phone_number" to verifiedPhoneNumber,
                            )

                        is VerificationParams.Social ->
                            mapOf(
                                "auth_context" to authContext,
                                "signChannel" to lazyParams.value,
                                "accessToken" to params.token,
                                "verified_phone_number" to verifiedPhoneNumber,
                                "KEY_SKIP_EMAIL_ON_SIGN_CHANNEL" to params.skipEmail,
                                "KEY_SKIP_OTHERINFO_ON_SIGN_CHANNEL" to params.skipOtherInfo,
                            )
                    }.let {
                        // Email extras carry only the context, channel and phone. Social extras
                        // add the access token and both skip flags.
                        emit(
                            NavigationRequest(
                                action = "com.meltatec.intent.action.SIGN_UP",
                                extras = it,
                                callback = { result -> if (result?.resultCode == Activity.RESULT_OK) emit(ResultEvent(emptyMap())) },
                            ),
                        )
                    }
                }
            } else {
                // Skip flags stay false unless params is Social, so Email params always send both
                // as false.
                params?.let { params ->
                    AccountInfoNavigationParams(
                        registeredMember = registeredMember,
                        signChannel = lazyParams.value,
                        verifiedPhone = verifiedPhoneNumber,
                        authContext = authContext,
                        skipEmail = (params as? VerificationParams.Social)?.skipEmail ?: false,
                        skipOtherInfo = (params as? VerificationParams.Social)?.skipOtherInfo ?: false,
                    ).let {
                        // Only a RESULT_OK return emits the empty ResultEvent. A null result or
                        // any other result code emits nothing.
                        emit(
                            NavigationRequest(
                                action = "com.meltatec.intent.action.ACCOUNT_INFO",
                                extras = mapOf("ACCOUNT_INFO_PARAMS" to it),
                                callback = { result -> if (result?.resultCode == Activity.RESULT_OK) emit(ResultEvent(emptyMap())) },
                            ),
                        )
                    }
                }
            }
        }

        // Runs after either branch, including when params was null, so codeState is always reset
        // once an outcome is handled.
        with(activity.signUpViewModel) {
            codeState.value = null
        }
    }
}
