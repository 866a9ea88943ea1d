/*
 * Exposes the current user's email as a StateFlow for the screen. It also closes the screen with
 * an empty result when the user chooses to keep the current account, logging that click first.
 */
package com.meltatec.feature.ably.viewmodel.viewmodel.sign

import com.meltatec.arch.analytics.logEvent
import com.meltatec.arch.presentation.effect.global.FinishEffect
import com.meltatec.arch.presentation.viewmodel.BaseViewModel
import com.meltatec.arch.presentation.viewmodel.ScreenContext
import com.meltatec.feature.ably.domain.usecase.GetUserFlowUseCase
import analytics.AnalyticsEvent
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlin.time.Duration.Companion.seconds

class OccupyingMobileViewModel(getUserFlowUseCase: GetUserFlowUseCase, screenContext: ScreenContext) : BaseViewModel(screenContext) {

    /**
     * The value is null until the first user emission. The upstream collection stays active for
     * 5000 ms after the last subscriber leaves, so short gaps do not restart it.
     */
    val emailState = getUserFlowUseCase.invoke()
        .map { it.email }
        .stateIn(screenContext, SharingStarted.WhileSubscribed(5.seconds.inWholeMilliseconds), null)

    fun continueCurrentAccount() {
        analytics.logEvent(AnalyticsEvent.CLICK_CONTINUE_CURRENT_ACCOUNT)

        // 현재 계정 사용
        sendAction(FinishEffect(emptyMap()))
    }
}
