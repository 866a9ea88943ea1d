/*
 * Base view model that checks a typed phone code. codeState holds the pending code issued by
 * IssueCodeLambda, and uiState tells whether one exists. verifyCode compares that code's phone and
 * the typed code against verificationModel's fields before calling the repository. Subclasses
 * supply closeScreen, which the alert lambdas call.
 */
package app.ralrono

import app.account.AccountDataSource
import analytics.AnalyticsEvent
import auth.AuthContext
import auth.PhoneVerification
import com.garlatec.android.R
import app.coroutine.launchWithHandler
import auth.verification.VerificationResultCallback
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import logging.ErrorLogger
import app.verification.MobileVerificationViewModel
import app.navigation.DialogEffect
import app.navigation.DialogEvent
import app.navigation.ResultEvent
import app.navigation.UiEvent
import screen.ScreenContext
import screen.ScreenViewModel

abstract class VerificationViewModel(
    val verificationModel: MobileVerificationViewModel,
    val verificationRepository: AccountDataSource,
    screenContext: ScreenContext,
) : ScreenViewModel(screenContext) {
    /**
     * Incremented before the repository call, so a check that throws still uses up an attempt.
     */
    var failedAttempts = 0
    val authContext = screenContext.handle.get<AuthContext>("auth_context")
    internal val codeState = MutableStateFlow<PhoneVerification?>(null)
    /**
     * True once a code has been issued; Eagerly starts collecting at construction so the value is
     * current at once.
     */
    val uiState =
        codeState.map { it != null }.stateIn(screenContext, SharingStarted.Eagerly, false)

    abstract fun closeScreen()

    /**
     * Without an auth context nothing can be verified, so this shows an error toast and emits a
     * null result; verifyCode also returns early in that case.
     */
    init {
        if (authContext == null) {
            ErrorLogger.d("params is null")
            emit(UiEvent.ToastEffect(messageRes = R.string.invalid_access))
            emit(ResultEvent(null))
        }
    }

    fun verifyCode() {
        val ctx = authContext ?: return
        // From the fifth attempt on (failedAttempts of 5), no request is sent until a new code
        // resets the counter.
        if (failedAttempts >= 5) {
            val message = "인증 요청 횟수를 초과했습니다.\n인증번호를 다시 받아주세요."
            emit(DialogEvent.AlertDialogEvent(message = message, positiveText = "확인"))
            return
        }
        val verification = codeState.value ?: return
        screenContext.launchWithHandler(
            onError = VerificationResultCallback(this, 1),
            block = {
                val phone = verification.phone
                if (phone != verificationModel.mobileStateFlow.value.text) {
                    val message =
                        "인증 요청된 번호와 현재 입력된 번호가 불일치합니다. 기존 번호($phone)로 인증하시겠습니까?"
                    screenContext.emit(
                        DialogEvent.AlertDialogEvent(
                            message = message,
                            positiveText = "인증하기",
                            onResult = VerifyPreviousPhoneAction(this@VerificationViewModel, verification),
                            negativeText = "취소"
                        )
                    )
                } else {
                    emit(
                        DialogEffect.ShowLoadingEvent(message = "잠시만 기다려주세요")
                    )
                    failedAttempts++
                    val input = verificationModel.verificationCodeStateFlow.value.text
                    val account =
                        verificationRepository.checkDuplicate(
                            ctx,
                            verification.publicCode,
                            input,
                        )
                    // Reached only on success; an exception from checkDuplicate skips these steps
                    // and goes to the onError callback.
                    emit(DialogEffect.DismissAction())
                    screenContext.tracker.track(
                        AnalyticsEvent.CLICK_CONFIRM_VERIFICATION,
                        params = mapOf("IS_SUCCESS" to true),
                    )
                    emit(VerificationOutcome.PhoneVerifiedOutcome(account, phone, ctx))
                    verificationModel.timerJob?.cancel()
                }
            }
        )
    }
}
