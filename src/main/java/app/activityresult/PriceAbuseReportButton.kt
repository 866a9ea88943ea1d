/*
 * Reads goods report parameters from saved state, exposes whether that goods item can be reported,
 * and handles the report button's click. Each click logs an analytics event. It then shows an
 * "already reported" dialog if responseReceived is set, or otherwise navigates to the goods report
 * screen. The navigation callback is a ResponseResultListener that holds this button; this class
 * only reads the flag, never sets it.
 */
package app.activityresult

import analytics.AnalyticsEvent
import analytics.AnalyticsParam
import app.intent.action.IntentAction
import app.navigation.DialogEvent
import app.navigation.NavigationRequest
import app.params.GoodsReportParams
import app.repository.TrackingRepository
import screen.ScreenContext
import com.garlatec.android.util.exception.IllegalRequestException
import com.meltatec.feature.commerce.domain.dto.report.GoodsReportable
import kotlinx.coroutines.flow.StateFlow

class PriceAbuseReportButton(
    private val reportRepository: TrackingRepository,
    private val screenContext: ScreenContext,
) :
    ReportButton {

    /**
     * Null when saved state has no parameters under this key; in that case reportable is false and
     * onClick does nothing.
     */
    private val goodsReport =
        screenContext.savedState.get<GoodsReportParams>("GOODS_REPORT_PARAM")

    @JvmField
    var responseReceived = false

    /**
     * Starts as false, then holds the isReportable value of the loaded tracking data; an
     * IllegalRequestException while loading gives false.
     */
    override val reportable: StateFlow<Boolean> = screenContext.launchState(false) {
        goodsReport?.let { params ->
            try {
                (reportRepository.loadTracking(params.goodsSno) as GoodsReportable).isReportable
            } catch (exception: IllegalRequestException) {
                false
            }
        } ?: return@launchState false
    }

    override fun onClick() {
        val params = goodsReport ?: return

        // Logged before the branch, so a click is tracked whether it opens the dialog or the
        // report screen.
        screenContext.tracker.trackEvent(
            event = AnalyticsEvent.CLICK_REPORT_PRICE_ABUSING,
            params = mapOf(AnalyticsParam.GOODS_SNO.toPair(params.goodsSno.toString())),
        )

        if (responseReceived) {
            screenContext.dispatchAim(
                DialogEvent.DialogParams(
                    title = "이미 제보한 상품이에요",
                    message = "이미 이상 판매가로 제보가 접수되어 검토 중인 상품입니다.",
                )
            )
        } else {
            screenContext.dispatchAim(
                NavigationRequest(
                    action = IntentAction.GoodsReport,
                    extras = mapOf("REQUEST" to params),
                    callback = ResponseResultListener(this),
                )
            )
        }
    }
}
