/*
 * Shows a feedback modal for one goods item. Init loads the feedback message for the feedback type
 * passed in saved state and logs the view, and choosing an option sends it and closes the screen
 * with the result. Both paths run on the screen context; a failed load shows an error and closes,
 * while a failed send only shows an error.
 */
package com.meltatec.feature.ably.viewmodel.viewmodel

import androidx.lifecycle.SavedStateHandle
import com.meltatec.arch.presentation.effect.global.FinishEffect
import com.meltatec.arch.presentation.effect.global.GlobalEffect2
import com.meltatec.arch.presentation.viewmodel.BaseViewModel
import com.meltatec.arch.presentation.viewmodel.ScreenContext
import com.meltatec.arch.presentation.viewmodel.util.launch
import com.meltatec.feature.ably.domain.dto.FeedbackResult
import com.meltatec.feature.ably.domain.dto.feedback.Feedback
import com.meltatec.feature.ably.domain.dto.feedback.FeedbackMessage
import com.meltatec.feature.ably.domain.repository.GoodsFeedbackRepository
import com.meltatec.feature.ably.viewmodel.MessageIds
import analytics.AnalyticsEvent
import analytics.AnalyticsParam
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow

class GoodsFeedbackViewModel(savedStateHandle: SavedStateHandle, private val goodsFeedbackRepository: GoodsFeedbackRepository, screenContext: ScreenContext) : BaseViewModel(screenContext) {

    /**
     * A missing goods_sno becomes -1, and that value is still sent with any feedback.
     */
    private val goodsSno: Long = savedStateHandle["goods_sno"] ?: -1L
    private val feedbackType: String? = savedStateHandle["feedback_type"]
    /**
     * Optional analytics parameters, reused for both the view event and the click event.
     */
    private val loggingAnalytics: Map<String, Any>? = savedStateHandle["logging_analytics"]

    /**
     * Null until the message loads; it stays null if loading fails.
     */
    private val mutableFeedbackMessage = MutableStateFlow<FeedbackMessage?>(null)
    val feedbackMessage = mutableFeedbackMessage.asStateFlow()

    init {
        // A null feedback type makes requireNotNull throw inside the block, so it takes the
        // onError path: an error dialog, then finish.
        screenContext.launch(block = {
            requireNotNull(feedbackType) { "feedback type is null" }
            goodsFeedbackRepository.getFeedbackMessage(feedbackType).let {
                mutableFeedbackMessage.value = it
                // The view event is logged only after the message has been stored.
                analytics.logEvent(AnalyticsEvent.VIEW_FEEDBACK_MODAL, loggingAnalytics)
            }
        }, onError = {
            sendAction(GlobalEffect2.ErrorDialogEffect(it, MessageIds.FEEDBACK_ERROR))
            sendAction(FinishEffect())
        })
    }

    fun onFeedbackSelected(feedback: Feedback) {
        // The click event merges loggingAnalytics, treated as empty when null, with the feedback's
        // eventKey; the sendFeedback result and that eventKey return to the caller as
        // feedback_result. On failure the screen stays open, so another option can be chosen.
        screenContext.launch(block = {
            analytics.logEvent(AnalyticsEvent.CLICK_FEEDBACK, loggingAnalytics.orEmpty() + mapOf(AnalyticsParam.FEEDBACK.withValue(feedback.eventKey)))
            val result = goodsFeedbackRepository.sendFeedback(goodsSno, feedback.sno)
            sendAction(FinishEffect(mapOf("feedback_result" to FeedbackResult(result, feedback.eventKey))))
        }, onError = {
            sendAction(GlobalEffect2.ErrorDialogEffect(it, MessageIds.FEEDBACK_ERROR))
        })
    }
}
