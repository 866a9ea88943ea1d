/*
 * Backs the final sign-up screen by holding an optional birthday picked by the user and exposing
 * the stored user's age. A go-shopping tap logs an analytics event, then in a coroutine submits
 * the birthday if one is set, and only afterwards sends the shopping navigation effect.
 */
package com.meltatec.feature.ably.viewmodel.viewmodel.sign

import com.meltatec.arch.presentation.effect.global.MainEffect
import com.meltatec.arch.presentation.viewmodel.BaseViewModel
import com.meltatec.arch.presentation.viewmodel.ScreenContext
import com.meltatec.arch.user.repository.UserRepository
import com.meltatec.feature.ably.domain.usecase.UpdateUserBirthDayUseCase
import analytics.AnalyticsEvent
import java.util.Date
import kotlinx.coroutines.launch

class AblyCompleteSignUpViewModel(
    private val updateUserBirthDayUseCase: UpdateUserBirthDayUseCase,
    private val userRepository: UserRepository,
    screenContext: ScreenContext,
) : BaseViewModel(screenContext) {

    /**
     * Stays null until setBirthDay is called; a null value skips submission entirely.
     */
    private var birthDay: Date? = null

    val age: Int? get() = userRepository.user?.age

    fun setBirthDay(birthDay: Date?) {
        this.birthDay = birthDay
    }

    fun onClickGoShopping() {
        tracker.logEvent(AnalyticsEvent.CLOSE_INPUT_BIRTHDAY)

        // The birthday update finishes before GoShopping is sent, so navigation waits on it.
        scope.launch {
            submitBirthDay()
            sendAction(MainEffect.GoShopping())
        }
    }

    private suspend fun submitBirthDay() {
        updateUserBirthDayUseCase(birthDay ?: return)
    }
}
