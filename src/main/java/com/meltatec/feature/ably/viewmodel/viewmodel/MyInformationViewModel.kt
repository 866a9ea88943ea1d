/*
 * Keeps an editable birth date for the current user: it loads the date once when the view model is
 * created and sends it to the birthday update use case when the user taps update. The UI reads
 * birthDate and writes through setBirthDate. The init block, setBirthDate and
 * onClickUpdateInformation all use the same _birthDate flow. An update shows a loading effect,
 * runs the use case, logs an analytics event with the formatted date, then hides loading and
 * closes the screen in one wrapped effect; on failure it hides loading and shows an error dialog.
 */
package com.meltatec.feature.ably.viewmodel.viewmodel

import com.meltatec.arch.presentation.effect.global.GlobalEffect2
import com.meltatec.arch.presentation.effect.global.LoadingEffect
import com.meltatec.arch.presentation.effect.global.PhotoPickerEffect
import com.meltatec.arch.presentation.effect.global.ViewEffectWrapper
import com.meltatec.arch.presentation.viewmodel.BaseViewModel
import com.meltatec.arch.presentation.viewmodel.ScreenContext
import com.meltatec.arch.presentation.viewmodel.util.launchCatching
import com.meltatec.arch.user.entity.User
import com.meltatec.arch.user.repository.UserRepository
import com.meltatec.feature.ably.domain.usecase.UpdateUserBirthDayUseCase
import com.meltatec.feature.ably.viewmodel.MessageIds
import analytics.AnalyticsEvent
import analytics.AnalyticsParam
import app.format.toDateString
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import java.util.Date

class MyInformationViewModel(
    private val userRepository: UserRepository,
    private val updateUserBirthDayUseCase: UpdateUserBirthDayUseCase,
    screenContext: ScreenContext,
) : BaseViewModel(screenContext) {
    /**
     * This is null until the init coroutine has loaded the user. If the user taps update before
     * then, or clears the date, null goes to the use case and the analytics parameter as is.
     */
    private val _birthDate: MutableStateFlow<Date?> = MutableStateFlow(null)
    val birthDate: StateFlow<Date?> = _birthDate.asStateFlow()

    init {
        // This plain launch is not the catching variant. When getCurrentUser returns null, the
        // NoSuchElementException is thrown here, nothing handles it in this class, and _birthDate
        // stays null.
        screenContext.launch {
            val user: User =
                userRepository.getCurrentUser()
                    ?: throw NoSuchElementException("user가 존재하지 않음")

            _birthDate.value = user.birthDate
        }
    }

    fun onClickUpdateInformation() {
        // Loading is hidden on both paths: with the close effect after success, and with the error
        // dialog in onError. The spinner therefore does not stay up if the use case or logging
        // throws.
        screenContext.launchCatching(
            modelAction = {
                sendAction(LoadingEffect.Show(messageResId = MessageIds.updateInformationLoading))

                updateUserBirthDayUseCase.execute(_birthDate.value)

                analytics.logEvent(
                    AnalyticsEvent.COMPLETE_EDIT_MY_INFO,
                    params = mapOf(
                        AnalyticsParam.BIRTH.toParam(_birthDate.value?.toDateString())
                    )
                )

                sendAction(
                    ViewEffectWrapper(
                        LoadingEffect.Hide(),
                        PhotoPickerEffect.Close(any = true),
                    )
                )
            },
            onError = {
                sendAction(
                    ViewEffectWrapper(
                        LoadingEffect.Hide(),
                        GlobalEffect2.ErrorDialogEffect(throwable = it, message = MessageIds.updateInformationError)
                    )
                )
            },
        )
    }

    /**
     * This only changes local state. Nothing is saved until onClickUpdateInformation runs.
     */
    fun setBirthDate(birthDate: Date?) {
        _birthDate.value = birthDate
    }
}
