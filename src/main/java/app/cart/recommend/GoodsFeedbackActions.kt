/*
 * Logs and carries out feedback actions on a goods item: undoing a given feedback result and
 * opening the feedback menu dialog. Each method tracks its click event first, so the event is
 * logged even if the later step fails.
 */
package app.cart.recommend

import com.meltatec.feature.ably.domain.dto.FeedbackResult
import com.meltatec.feature.commerce.domain.entity.goods.FeedbackableGoods
import com.meltatec.util.entity.logging.Logging
import com.meltatec.util.entity.logging.plus
import app.navigation.DialogEvent
import app.repository.ExposureRepository
import action.ActionStyle
import screen.ScreenContext
import analytics.AnalyticsEvent
import analytics.AnalyticsParam
/** 
 * Goods feedback actions.
 */
class GoodsFeedbackActions(
    private val goodsFeedbackRepository: ExposureRepository,
    private val screenContext: ScreenContext
) {
    suspend fun undoFeedback(feedbackResult: FeedbackResult, logging: Logging?) {
        screenContext.tracker.trackEventObjectWithDefaults(
            AnalyticsEvent.CLICK_UNDO_FEEDBACK,
            params = logging?.analytics.orEmpty() + mapOf(
                AnalyticsParam.FEEDBACK to feedbackResult.eventKey
            )
        )
        // The repository call takes the result's sno; the event key above goes only to analytics.
        goodsFeedbackRepository.loadExposure(feedbackResult.resultSno)
    }

    fun openFeedbackMenu(goods: FeedbackableGoods, logging: Logging?, onResult: (FeedbackResult) -> Unit) {
        screenContext.tracker.trackEventObjectWithDefaults(
            AnalyticsEvent.CLICK_MEATBALLS,
            params = logging?.analytics.orEmpty(),
            ablyOnlyLog = logging?.ablyOnlyLog.orEmpty()
        )
        screenContext.emit(
            DialogEvent.ComponentActionSkinInfo(
                action = ActionStyle.GOODS_FEEDBACK,
                args = mapOf(
                    "goods_sno" to goods.goodsSno,
                    "feedback_type" to goods.feedbackType,
                    "logging_analytics" to logging?.analytics.orEmpty()
                ),
                onResult = ResultCallbackAdapter(onResult, 0)
            )
        )
    }
}
