/*
 * Runs the screen shown when a phone number is already registered to another account, reading its
 * params from saved state. The user either confirms a logout, which signs out, clears the session
 * and opens the my-page route, or says the account is not theirs. That second choice passes
 * through a filter effect whose callback registers the number for the given auth context. Success
 * finishes the screen with the verified number. Failure shows an error dialog whose confirm may
 * open a further dialog. Every step runs in screenScope and reaches the UI through sendAction or
 * executeAction.
 */
package com.meltatec.feature.ably.viewmodel.viewmodel.sign

import androidx.lifecycle.SavedStateHandle
import com.meltatec.arch.analytics.track
import com.meltatec.arch.presentation.effect.global.DialogEffects
import com.meltatec.arch.presentation.effect.global.FinishEffect
import com.meltatec.arch.presentation.effect.global.GlobalEffect
import com.meltatec.arch.presentation.effect.global.GlobalEffects
import com.meltatec.arch.presentation.effect.global.MessageEffects
import com.meltatec.arch.presentation.effect.global.SessionEffects
import com.meltatec.arch.presentation.effect.global.ViewEffectWrapper
import com.meltatec.arch.presentation.viewmodel.BaseViewModel
import com.meltatec.arch.presentation.viewmodel.ScreenContext
import com.meltatec.arch.presentation.viewmodel.navigation.NavigationTarget
import com.meltatec.arch.presentation.viewmodel.util.launch
import com.meltatec.feature.ably.domain.usecase.RegisterMobileUseCase
import com.meltatec.feature.ably.domain.usecase.SignOutUseCase
import com.meltatec.feature.ably.viewmodel.MessageIds
import analytics.AnalyticsEvent
import analytics.AnalyticsParam
import auth.AuthContext
import com.meltatec.feature.auth.domain.dto.RegisteredMember
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * 모바일 등록 화면 > 이미 등록된 번호가 있는 경우
 */
class RegisterMobileViewModel(
    handle: SavedStateHandle,
    private val registerMobileUseCase: RegisterMobileUseCase,
    private val signOut: SignOutUseCase,
    screenContext: ScreenContext,
) : BaseViewModel(screenContext) {

    /**
     * The key must match the one the opening screen stored; a missing value is only logged here
     * and handled in init.
     */
    private val params = handle.get<RegisterMobileParams>("REGISTER_MOBILE_PARAMS")
        .also { if (it == null) Timber.d("params is null") }

    /**
     * Null whenever params is null, so every reader must allow for a missing member.
     */
    val registeredMember = params?.registeredMember

    init {
        // Without params the screen shows a toast and finishes at once, but members can still be
        // called afterwards, which is why onClickNotMyAccount checks again.
        if (params == null) {
            sendAction(MessageEffects.ToastEffect(MessageIds.missingParamsMessage))
            sendAction(FinishEffect())
        }
    }

    /**
     * Recomputed on each access: channels ["a","b"] become "a,b", and a missing member gives a
     * null value.
     */
    val analyticsParams
        get() = mapOf(
            AnalyticsParam.ACCOUNT_TYPE.toPair(registeredMember?.channels?.joinToString(","))
        )

    /**
     * Steps run in order, so if execute throws, the analytics, toast and finish are skipped and
     * onError shows the dialog instead; the finish data carries the number under
     * "verified_phone_number".
     */
    private fun registerMobile(phoneNumber: String, authContext: AuthContext) {
        screenScope.launch(
            block = {
                registerMobileUseCase.execute(
                    authContext = authContext,
                    phoneNumber = phoneNumber,
                    isValidPhoneNumber = true
                )

                analytics.track(event = AnalyticsEvent.COMPLETE_MOBILE_REGISTRATION)

                sendAction(MessageEffects.ToastEffect(MessageIds.mobileRegisteredMessage))

                sendAction(FinishEffect(datas = mapOf("verified_phone_number" to phoneNumber)))
            },
            onError = { throwable ->
                sendAction(
                    MessageEffects.ErrorDialogEffect(
                        throwable = throwable,
                        defaultErrorMessageId = MessageIds.registerMobileFailedMessage,
                        onErrorDialogConfirmClick = { code, apiMessage ->
                            handleError(code = code)
                        }
                    )
                )
            }
        )
    }

    /**
     * executeAction suspends until the dialog answers, and a cancel ends the flow before any
     * logout tracking. The logout effect is sent before signOut runs. Clearing the session and
     * navigating are sent together only after signOut succeeds.
     */
    fun onClickLogin() {
        screenScope.launch(
            block = {
                analytics.track(event = AnalyticsEvent.CLICK_EXISTED_ACCOUNT, params = analyticsParams)
                val dialogResult = executeAction(
                    action = DialogEffects.DialogEffect(
                        descriptionId = MessageIds.switchAccountMessage,
                        postiveId = MessageIds.logoutLabel,
                        negativeId = MessageIds.cancelLabel,
                    )
                )
                if (!dialogResult) return@launch


                analytics.track(event = AnalyticsEvent.CLICK_LOGOUT)

                sendAction(SessionEffects.LogoutEffect(progressMessageId = MessageIds.logoutLabel))
                signOut.execute()

                sendAction(
                    ViewEffectWrapper(
                        SessionEffects.ClearSession(),
                        GlobalEffect.navigate("ably://mypage")
                    )
                )

            },
            onError = { throwable ->
                sendAction(
                    ViewEffectWrapper(
                        SessionEffects.ClearSession(),
                        MessageEffects.ErrorDialogEffect(
                            throwable = throwable,
                            defaultErrorMessageId = MessageIds.logoutFailedMessage,
                        )
                    )
                )
            }
        )
    }

    /**
     * params is a val, so after this check it is smart-cast to non-null inside the lambda below.
     */
    fun onClickNotMyAccount() {
        if (params == null) return

        screenScope.launch {
            analytics.track(event = AnalyticsEvent.CLICK_NOT_MY_ACCOUNT)

            // Registration does not start here; it runs only when the filter effect invokes
            // filterAction.
            sendAction(
                action = GlobalEffects.FilterSingleEffect(
                    target = NavigationTarget.OCCUPYING_MOBILE,
                    currentRoute = screenScope.currentRoute(),
                    filterAction = { registerMobile(params.phoneNumber, params.authContext) }
                )
            )
        }
    }

    /**
     * Returns true only for a code it handles: null gives false, and "20" launches the dialog and
     * returns true without waiting for it.
     */
    private fun handleError(code: String?): Boolean {
        val parsedCode = code?.toInt() ?: return false

        when (parsedCode) {
            // Error code 20: show a dialog and finish the screen on confirm
            20 -> {
                screenScope.launch {
                    val dialogResult = executeAction(
                        action = DialogEffects.DialogEffect(
                            descriptionId = MessageIds.alreadyRegisteredMessage,
                            postiveId = MessageIds.confirmLabel
                        )
                    )
                    // Dismissing the dialog leaves the screen open.
                    if (!dialogResult) return@launch
                    // Finishes with empty data, unlike a successful registration, which returns
                    // the number.
                    sendAction(FinishEffect(emptyMap()))
                }
                return true
            }
        }

        return false
    }
}
