/*
 * Decides what follows a phone verification during mobile registration. onPhoneVerified compares
 * the verified number with the current user's stored mobile, with dashes removed. A match shows a
 * non-cancelable alert. Otherwise, a known member is handed to a separate registration activity
 * through a GlobalEffect, and no member means the number is registered directly with the use case.
 * Each path ends in emitResult, whose map becomes the FinishEffect payload.
 */
package com.meltatec.feature.ably.viewmodel.viewmodel.verification

import android.app.Activity
import androidx.activity.result.ActivityResult
import com.meltatec.arch.presentation.effect.global.DialogEffect
import com.meltatec.arch.presentation.effect.global.FinishEffect
import com.meltatec.arch.presentation.effect.global.GlobalEffect
import com.meltatec.arch.presentation.effect.global.ToastEffect
import app.util2.toMap
import com.meltatec.arch.presentation.viewmodel.BaseViewModel
import com.meltatec.arch.presentation.viewmodel.ScreenContext
import com.meltatec.arch.presentation.viewmodel.util.launchCatching
import com.meltatec.arch.user.repository.UserRepository
import com.meltatec.feature.ably.domain.usecase.RegisterMobileUseCase
import com.meltatec.feature.ably.viewmodel.MessageIds
import app.signup2.RegisterMobileNavigationParams as RegisterMobileParams
import auth.AuthContext
import com.meltatec.feature.auth.domain.dto.RegisteredMember
import kotlinx.coroutines.launch

class RegisterMobileVerificationViewModel constructor(
    private val userRepository: UserRepository,
    private val registerMobileUseCase: RegisterMobileUseCase,
    screenContext: ScreenContext,
) : BaseViewModel(screenContext) {
    /**
     * The empty default lets the same-mobile path finish without a payload.
     */
    private fun emitResult(result: Map<String, Any?> = emptyMap()) {
        send(FinishEffect(result))
    }

    private fun handleCurrentUserSameMobile() {
        scope().launch {
            // Finish only when the dialog is confirmed
            if (showDialog(
                    DialogEffect.Alert(
                        content = MessageIds.sameMobileDialogMessage, ctaMessage = MessageIds.confirm, cancelable = false
                    )
                )
            ) {
                emitResult()
            }
        }
    }

    private fun launchRegisterMobile(authContext: AuthContext, member: RegisteredMember, phoneNumber: String) {
        send(
            GlobalEffect(
                action = "com.meltatec.intent.action.REGISTER_MOBILE",
                extras = mapOf(
                    "REGISTER_MOBILE_PARAMS" to RegisterMobileParams(authContext = authContext, registeredMember = member, verifiedPhoneNumber = phoneNumber)
                ),
                onActivityResult = ::onRegisterMobileResult,
            )
        )
    }

    /**
     * Finishes only on RESULT_OK with both data and extras present. A cancelled result, or missing
     * data or extras, leaves this screen open. The extras are converted to a map and passed on as
     * this screen's result.
     */
    private fun onRegisterMobileResult(result: ActivityResult?) {
        if (result?.resultCode == Activity.RESULT_OK) {
            val data = result.data ?: return
            data.extras?.toMap()?.let { emitResult(it) }
        }
    }

    private fun onSuccessVerified(authContext: AuthContext, verifiedPhoneNumber: String) {
        // The toast and the finish are sent only after the use case returns. If the use case
        // throws, onError shows an error toast and nothing finishes, so the screen stays open. The
        // third argument is passed as false here.
        scope().launchCatching(
            block = {
                registerMobileUseCase(authContext, verifiedPhoneNumber, false)
                send(ToastEffect.Message(MessageIds.mobileRegisteredMessage))
                emitResult(mapOf("verified_phone_number" to verifiedPhoneNumber))
            },
            onError = { throwable ->
                send(ToastEffect.Error(throwable, MessageIds.mobileRegisterFailedMessage))
            }
        )
    }

    fun onPhoneVerified(authContext: AuthContext, verifiedPhoneNumber: String, member: RegisteredMember?) {
        // Stripping dashes makes a stored "010-1234-5678" equal a verified "01012345678". A
        // missing user or mobile yields null, which never equals the non-null verified number, so
        // that case takes the else branch.
        val currentMobile = userRepository.getCurrentUser()?.mobile?.replace("-", "")
        if (currentMobile == verifiedPhoneNumber) {
            handleCurrentUserSameMobile()
        } else {
            // A known member needs the separate registration activity. Without one, the number is
            // registered here and the screen finishes with "verified_phone_number".
            if (member != null) launchRegisterMobile(authContext, member, verifiedPhoneNumber)
            else onSuccessVerified(authContext, verifiedPhoneNumber)
        }
    }
}
