/*
 * Drives a photo onboarding screen. On creation it loads onboarding photos from
 * OnboardingRepository into a state flow, then tracks which photo ids the user toggles. Each
 * toggle writes the choice to the repository and flips the id in selectedIds. The flow ends by
 * submitting, or by skipping after a confirming dialog. Both paths call updatePreferences(false),
 * record an analytics event with the selected count, wait a fixed time and then send an effect
 * that starts the main intent action and finishes the activity.
 */
package com.meltatec.feature.onboarding.impl.viewmodel

import com.meltatec.arch.analytics.track
import com.meltatec.arch.presentation.effect.global.CompositeEffect
import com.meltatec.arch.presentation.effect.global.DialogEffects
import com.meltatec.arch.presentation.effect.global.FinishEffect
import com.meltatec.arch.presentation.effect.global.StartIntentEffect
import com.meltatec.arch.presentation.effect.global.ToastEffect
import com.meltatec.arch.presentation.viewmodel.BaseViewModel
import com.meltatec.arch.presentation.viewmodel.ScreenContext
import com.meltatec.arch.presentation.viewmodel.util.launchSafely
import com.garlatec.android.domain.dto.onboarding.OnBoardingPhoto as OnboardingPhoto
import com.meltatec.feature.onboarding.OnboardingRepository
import com.meltatec.feature.onboarding.impl.OnboardingRes
import analytics.AnalyticsEvent
import analytics.AnalyticsParam
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

internal class PhotoOnboardingViewModel(
    private val onboardingRepository: OnboardingRepository,
    screenContext: ScreenContext,
) : BaseViewModel(screenContext) {

    /**
     * Starts as an empty list, so observers see no photos until the load launched in init
     * completes.
     */
    private val _photos = MutableStateFlow<List<OnboardingPhoto>>(emptyList())
    val photos: StateFlow<List<OnboardingPhoto>> = _photos.asStateFlow()

    private val _selectedIds = MutableStateFlow<List<Long>>(emptyList())
    val selectedIds: StateFlow<List<Long>> = _selectedIds.asStateFlow()

    private val _submitting = MutableStateFlow(false)
    val submitting: StateFlow<Boolean> = _submitting.asStateFlow()

    init {
        screenContext.launch {
            _photos.value = onboardingRepository.getOnboardingPhotos()
        }
    }

    fun onToggle(id: Long) {
        val current = _selectedIds.value
        // Whether the id becomes selected is decided from the list as it was before this call.
        // With [3, 7], toggling 7 gives false and [3], while toggling 5 gives true and [3, 7, 5].
        // An id is only appended when absent, so the list holds no duplicates.
        val selected = id !in current
        screenContext.launch {
            onboardingRepository.setSelected(id, selected)
        }
        // Local state changes at once, without waiting for the repository write launched above.
        _selectedIds.value = if (selected) current + id else current - id
    }

    fun onClickSkip() {
        screenContext.launch {
            val result = executeAction(
                DialogEffects.DialogEffect(
                    title = OnboardingRes.onboarding_dialog_title,
                    messageId = OnboardingRes.onboarding_dialog_message,
                    positiveMessageId = OnboardingRes.onboarding_dialog_continue,
                ),
            )
            // skip runs only when executeAction yields true for the dialog.
            if (result) {
                skip()
            }
        }
    }

    fun onSubmit() {
        _submitting.value = true
        // The count is read before the coroutine starts, so the event reports the selection at the
        // moment of submit.
        val size = _selectedIds.value.size
        analytics.track(
            AnalyticsEvent.COMPLETE_TASTE_SELECTION,
            params = mapOf(AnalyticsParam.SELECTED_COUNT to size),
        )
        screenContext.launch {
            onboardingRepository.updatePreferences(false)
            delay(2500)
            // The flag clears after the 2500 ms wait and before the navigation effect is sent.
            _submitting.value = false
            sendAction(
                CompositeEffect(
                    StartIntentEffect("com.meltatec.intent.action.MAIN"),
                    FinishEffect.Activity(),
                ),
            )
        }
    }

    // Shows the skip toast for a moment before leaving; a failure still leads to the main screen.
    private fun skip() {
        screenContext.launchSafely(
            block = {
                onboardingRepository.updatePreferences(false)
                analytics.track(
                    AnalyticsEvent.SKIP_TASTE_SELECTION,
                    params = mapOf(AnalyticsParam.SELECTED_COUNT to _selectedIds.value.size),
                )
                awaitAll(
                    async {
                        // awaitAll over a single async makes the block wait for the toast send
                        // plus 3000 ms before it navigates.
                        sendAction(ToastEffect.Show(message = OnboardingRes.skip_toast))
                        delay(3000)
                    },
                )
                navigateToMain()
            },
            onError = { navigateToMain() },
        )
    }

    private fun navigateToMain() {
        // Uses the same main intent action as onSubmit, and bundles a dismiss of the skip toast
        // into the same composite effect.
        sendAction(
            CompositeEffect(
                ToastEffect.Dismiss(),
                StartIntentEffect("com.meltatec.intent.action.MAIN"),
                FinishEffect.Activity(),
            ),
        )
    }

    companion object
}
