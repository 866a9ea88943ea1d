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
import storage.datastore.PreferenceProvider

class GoodsFeedbackViewModel(
    savedStateHandle: SavedStateHandle,
    val goodsFeedbackRepository: ExposureRepository,
    private val preferenceProvider: PreferenceProvider,
    screenContext: ScreenContext
) : ScreenViewModel(screenContext) {

    /**
     * A missing "goods_sno" becomes -1, and that value is still passed to saveExposure.
     */
    val goodsSno = savedStateHandle.get<Long>("goods_sno") ?: -1L
    val feedbackType = savedStateHandle.get<String?>("feedback_type")
    val loggingAnalytics = savedStateHandle.get<Map<String, Any?>?>("logging_analytics")

    private val _feedback = MutableStateFlow<Exposure?>(null)
    val feedback = _feedback.asStateFlow()

    /**
     * With no stored value the guide shows; true is also the initial value before the preference
     * emits.
     */
    val shouldShowLongPressGuide = preferenceProvider.getBoolean("SHOW_GOODS_FEEDBACK_LONG_PRESS_GUIDE")
        .map { it ?: true } // if value is null, use default value 'true'
        .stateIn(screenContext, SharingStarted.WhileSubscribed(), true)

    init {
        // A null feedback type throws inside the handled block, so nothing is saved or logged and
        // feedback stays null.
        screenContext.launchWithHandler(
            block = {
                val feedbackType = feedbackType ?: throw IllegalArgumentException("feedback type is null")
                _feedback.value = goodsFeedbackRepository.saveExposure(feedbackType, goodsSno)
                tracker.logEvent(AnalyticsEvent.VIEW_FEEDBACK_MODAL, params = loggingAnalytics)
            },
            onError = ErrorHandler(this)
        )
    }
}
