/*
 * Backs a goods feedback modal. It reads the goods number, feedback type and analytics map from
 * saved state, loads the feedback message when it is created and posts the user's choice. On
 * creation the message is fetched into a state flow and the modal view is logged, and any failure
 * in that step goes to ErrorHandler. A click posts the choice and emits a ResultEvent for the
 * caller. A stored boolean decides whether the long-press guide shows, until onDeleteGuide turns
 * it off.
 */
package app.main

import analytics.AnalyticsEvent
import androidx.lifecycle.SavedStateHandle
import app.coroutine.launchWithHandler
import app.repository.ExposureRepository
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import screen.ScreenViewModel
import screen.ScreenContext
import storage.datastore.DataStorePreferences
import analytics.AnalyticsParam
import app.navigation.ResultEvent
import app.navigation.UiEvent
import com.garlatec.android.R
import com.meltatec.feature.ably.domain.dto.FeedbackResult
import com.meltatec.feature.ably.domain.dto.feedback.Feedback
import com.meltatec.feature.ably.domain.dto.feedback.FeedbackMessage
import kotlinx.coroutines.launch

class GoodsFeedbackViewModel(
    savedStateHandle: SavedStateHandle,
    val goodsFeedbackRepository: ExposureRepository,
    val preferenceProvider: DataStorePreferences,
    screenContext: ScreenContext
) : ScreenViewModel(screenContext) {

    /**
     * Without a saved "goods_sno" this is -1L, and that value is passed unchanged to both
     * repository calls.
     */
    val goodsSno = savedStateHandle.get<Long>("goods_sno") ?: -1L
    val feedbackType = savedStateHandle.get<String?>("feedback_type")
    val loggingAnalytics = savedStateHandle.get<Map<String, Any?>?>("logging_analytics")

    /**
     * Stays null until the init request returns. Only this class writes it; observers get the
     * read-only view.
     */
    private val _feedback = MutableStateFlow<FeedbackMessage?>(null)
    val feedback = _feedback.asStateFlow()

    /**
     * Reads as true before the first stored value arrives. The preference is collected only while
     * something observes this flow.
     */
    val shouldShowLongPressGuide = preferenceProvider.getBoolean("SHOW_GOODS_FEEDBACK_LONG_PRESS_GUIDE")
        .map { it ?: true } // if value is null, use default value 'true'
        .stateIn(screenContext, SharingStarted.WhileSubscribed(), true)

    init {
        // A null feedback type throws here before the request and the view log. That skips both,
        // and the exception goes to ErrorHandler.
        screenContext.launchWithHandler(
            block = {
                val feedbackType = feedbackType ?: throw IllegalArgumentException("feedback type is null")
                _feedback.value = goodsFeedbackRepository.saveExposure(feedbackType, goodsSno)
                screenContext.tracker.logEvent(AnalyticsEvent.VIEW_FEEDBACK_MODAL, params = loggingAnalytics)
            },
            onError = ErrorHandler(this)
        )
    }

    /**
     * Logs the click (before the call, so it is recorded even if the call fails), posts the chosen
     * feedback and returns its result to the caller; a failure shows the error dialog.
     */
    fun onClickFeedback(feedback: Feedback) {
        screenContext.launchWithHandler(
            block = {
                screenContext.tracker.logEvent(
                    AnalyticsEvent.CLICK_FEEDBACK,
                    params = loggingAnalytics.orEmpty().plus(mapOf(AnalyticsParam.FEEDBACK to feedback.eventKey))
                )
                val result = goodsFeedbackRepository.compareExposure(goodsSno, feedback.sno)
                emit(ResultEvent(mapOf("feedback_result" to FeedbackResult(result, feedback.eventKey))))
            },
            onError = { emit(UiEvent.ErrorDialogEvent(it, R.string.error_title)) }
        )
    }

    /** Hides the long-press guide for good. */
    fun onDeleteGuide() {
        screenContext.launch {
            preferenceProvider.edit { putBoolean("SHOW_GOODS_FEEDBACK_LONG_PRESS_GUIDE", false) }
        }
    }
}
