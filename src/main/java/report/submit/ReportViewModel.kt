package report.submit

import analytics.AnalyticsParam
import analytics.logScreenView
import app.params.GoodsReportParams
import app.repository.TrackingRepository
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import screen.ScreenContext
import screen.ScreenViewModel

class ReportViewModel(
    val reportRepository: TrackingRepository,
    screenContext: ScreenContext
) : ScreenViewModel(screenContext) {

    /**
     * Construction fails when "REQUEST" is absent from saved state, so request is never null
     * afterwards.
     */
    val request: GoodsReportParams = screenContext.handle.get<GoodsReportParams>("REQUEST")
        ?: throw IllegalStateException("params is null")

    // 제보 사유
    val reasonText = MutableStateFlow("")
    /**
     * Read-only view; writes go through reasonText.
     */
    val reasonTextState = reasonText.asStateFlow()

    /**
     * Logs the screen once per view model, passing goodsSno as a string.
     */
    init {
        screenContext.tracker.logScreenView(
            params = mapOf(AnalyticsParam.GOODS_SNO to request.goodsSno.toString())
        )
    }
}
