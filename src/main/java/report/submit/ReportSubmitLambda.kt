/*
 * Submits the report for the view model's goods. It saves the reason through the repository,
 * tracks COMPLETE_REPORT_PRICE_ABUSING, shows a confirmation dialog and then emits a RESPONSE=true
 * result. If saving throws, the later steps do not run.
 */
package report.submit

import analytics.AnalyticsEvent
import app.navigation.DialogEvent
import app.navigation.ResultEvent

internal class ReportSubmitLambda(private val viewModel: ReportViewModel) {

    suspend operator fun invoke() {
        with(viewModel) {
            reportRepository.saveTracking(
                goodsSno = request.goodsSno,
                reason = reasonText.value
            )
            screenContext.retainedState.trackEventObjectWithDefaults(AnalyticsEvent.COMPLETE_REPORT_PRICE_ABUSING)
            screenContext.runEffect(UrgentDialog)
            emit(ResultEvent(mapOf("RESPONSE" to true)))

        }
    }

    private val UrgentDialog = DialogEvent.DialogParams(
        title = "제보가 접수되었어요",
        message = "검토 후, 운영정책 위반으로 확인되면 정책에 따라 조치됩니다."
    )
}
