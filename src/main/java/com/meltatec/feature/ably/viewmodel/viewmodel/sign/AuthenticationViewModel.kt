/*
 * Runs a two-step authentication screen. It starts in the name-entry state, moves to the
 * address-selection state when that step reports completion, and closes the screen with a result
 * map. Each step object gets callbacks that point back into this view model, so progress flows
 * from the steps back here, while the UI watches the current step through state. Timeouts, and a
 * back press during address selection, show a dialog first and finish only on confirmation.
 */
package com.meltatec.feature.ably.viewmodel.viewmodel.sign

import androidx.lifecycle.SavedStateHandle
import com.meltatec.arch.presentation.effect.global.DialogEffects.DialogEffect
import com.meltatec.arch.presentation.effect.global.FinishEffect
import com.meltatec.arch.presentation.viewmodel.BaseViewModel
import com.meltatec.arch.presentation.viewmodel.ScreenContext
import com.meltatec.feature.ably.viewmodel.MessageIds
import com.meltatec.feature.ably.viewmodel.state.authentication.AuthenticationState
import com.meltatec.feature.ably.viewmodel.state.authentication.EnterNameState
import com.meltatec.feature.ably.viewmodel.state.authentication.EnterNameState.EnterNameStateFactory
import com.meltatec.feature.ably.viewmodel.state.authentication.SelectAddressState
import com.meltatec.feature.ably.viewmodel.state.authentication.SelectAddressState.SelectAddressStateFactory
import auth.AuthContext
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class AuthenticationViewModel(
    handle: SavedStateHandle,
    enterNameStateFactory: EnterNameStateFactory,
    private val selectAddressStateFactory: SelectAddressStateFactory,
    screenContext: ScreenContext,
) : BaseViewModel(screenContext) {

    /**
     * A missing "latest_order_sno" entry becomes -1, and that value is passed unchanged to both
     * step factories.
     */
    private val orderSno: Long = handle.get<Long?>("latest_order_sno") ?: -1
    /**
     * Construction throws IllegalStateException when "auth_context" is absent, because both steps
     * are built from it.
     */
    private val authContext: AuthContext = checkNotNull(handle.get<AuthContext?>("auth_context")) {
        "AuthContext is null"
    }

    /**
     * This is created eagerly because it must exist as the flow's initial value, and its
     * completion callback is the only path to address selection.
     */
    private val enterNameState: EnterNameState = enterNameStateFactory.create(
        orderSno = orderSno,
        authContext = authContext,
        onAuthenticationCompleted = { onCompleteEnterName() },
        onTimeout = { onTimeout(it) },
    )

    private val mutableState = MutableStateFlow<AuthenticationState>(enterNameState)
    val state: StateFlow<AuthenticationState> = mutableState.asStateFlow()

    fun onBack() {
        screenContext.launch {
            // Example: during name entry, back finishes at once with email null and finish false;
            // during address selection, it finishes only if the dialog returns true.
            when (state.value) {
                // 주소 선택 단계가 아니면 확인 없이 종료
                !is SelectAddressState -> sendResult()

                // 중단 요청
                else -> if (executeAction(DialogEffect(messageRes = MessageIds.stopAuthenticationMessage, confirmMessage = MessageIds.confirm, cancelMessage = MessageIds.cancel)) as Boolean) {
                    sendResult()
                }
            }
        }
    }

    /**
     * Both keys are always present in the result, so a plain back press yields email null and
     * finish false.
     */
    private fun sendResult(email: String? = null, finish: Boolean = false) = sendAction(
        FinishEffect(
            mapOf(
                "authentication_result_email" to email,
                "authentication_finish" to finish,
            ),
        ),
    )

    private fun onCompleteEnterName() {
        // Replacing the flow value is what switches the UI to the second step; the address state
        // is built only at this point.
        mutableState.value = selectAddressStateFactory.create(
            authContext = authContext,
            orderSno = orderSno,
            onAuthenticationCompleted = { onCompleteSelectAddress(it) },
            onTimeout = { onTimeout(it) },
        )
    }

    /**
     * On success the screen finishes with the email and finish left false.
     */
    private fun onCompleteSelectAddress(email: String) {
        sendResult(email = email)
    }

    /**
     * The incoming string is shown as the dialog text; on confirmation the result carries finish
     * true and no email.
     */
    private fun onTimeout(email: String) {
        screenContext.launch {
            // 타임아웃 안내
            if (screenContext.executeAction(
                    DialogEffect(
                        message = email,
                        confirmMessage = MessageIds.confirm,
                    ),
                ) as Boolean
            ) {
                sendResult(finish = true)
            }
        }
    }
}
