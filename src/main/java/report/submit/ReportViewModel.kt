/*
 * Holds the state of the goods report screen: the goods parameters read from screenContext.handle
 * and the reason text the user edits. Construction logs a screen view with the goods number.
 * onSubmit saves the report, tracks the completion event, shows a confirmation dialog and emits
 * the result, all in one coroutine launched on the screen context.
 */
package report.submit

import analytics.AnalyticsEvent
import analytics.AnalyticsParam
import app.navigation.DialogEvent
import app.navigation.ResultEvent
import analytics.logScreenView
import app.params.GoodsReportParams
import app.repository.TrackingRepository
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import screen.ScreenContext
import screen.ScreenViewModel

class ReportViewModel(
    val reportRepository: TrackingRepository,
    screenContext: ScreenContext
) : ScreenViewModel(screenContext) {

    /**
     * Construction fails with IllegalStateException when no GoodsReportParams is stored under
     * "REQUEST", so the screen must be opened with one.
     */
    val request: GoodsReportParams = screenContext.handle.get<GoodsReportParams>("REQUEST")
        ?: throw IllegalStateException("params is null")

    // 제보 사유
    val reasonText = MutableStateFlow("")
    /**
     * Read-only view of the reason for the UI; writes go through onChangeContent.
     */
    val reasonTextState = reasonText.asStateFlow()

    init {
        screenContext.tracker.logScreenView(
            params = mapOf(AnalyticsParam.GOODS_SNO to request.goodsSno.toString())
        )
    }

    /** The reason the user types (optional). */
    fun onChangeContent(text: String) {
        reasonText.value = text
    }

    /**
     * Sends the report (the body of the compiled report/submit/ReportSubmitLambda): if saving throws,
     * no analytics event, dialog or RESPONSE result is produced.
     */
    fun onSubmit() {
        screenContext.launch {
            reportRepository.saveTracking(request.goodsSno, reasonText.value)
            screenContext.retainedState.trackEventObjectWithDefaults(AnalyticsEvent.COMPLETE_REPORT_PRICE_ABUSING)
            screenContext.runEffect(
                DialogEvent.DialogParams(
                    title = "제보가 접수되었어요",
                    message = "검토 후, 운영정책 위반으로 확인되면 정책에 따라 조치됩니다.",
                )
            )
            emit(ResultEvent(mapOf("RESPONSE" to true)))
        }
    }
}
