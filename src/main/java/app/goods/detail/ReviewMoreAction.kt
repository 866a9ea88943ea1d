/*
 * Serves two hosts through one callable. Selector 0 logs a review-more click at position ATF and
 * opens the goods' reviews web page. Any other selector returns a snapshot of the host's video
 * upload progress.
 */
package app.goods.detail

import app.navigation.NavigationRequest
import com.meltatec.feature.review_write_video.viewmodel.ReviewWriteVideoViewModel
import com.meltatec.util.entity.logging.plus
import goodsdetail.GoodsDetailViewModel
import screen.ScreenViewModel
import analytics.AnalyticsEvent
import analytics.AnalyticsParam
/**
 * Selector 0 opens the review list of the goods; any other selector reads the video upload state.
 */
class ReviewMoreAction(
    val host: ScreenViewModel?,
    val selector: Int
) : Function0<Any?> {
    override fun invoke(): Any? {
        // The host must match the selector's branch. A non-null host of another type makes the
        // cast throw, and in the else branch a null host throws too.
        return when (selector) {
            0 -> {
                (host as GoodsDetailViewModel?)?.reviewSampleState?.run {
                    screenContext.tracker.trackEventObjectWithDefaults(
                        AnalyticsEvent.CLICK_REVIEW_MORE,
                        properties = dom.collectProperties().plus(mapOf(
                            AnalyticsParam.POSITION.withValue("ATF")
                        ))
                    )
                    // The URL comes from the target sno, so sno 42 gives goods/42/reviews, and the
                    // page opens without a title bar.
                    screenContext.dispatchAim(
                        NavigationRequest(
                            type = "com.meltatec.intent.action.WEB",
                            args = mapOf(
                                "url" to "goods/%d/reviews".format(dom.targetParams.sno),
                                "title_bar" to false
                            )
                        )
                    )
                }
                // Branch 0 returns Unit even when the host or its review sample state is null and
                // nothing happened.
                Unit
            }
            else -> (host as ReviewWriteVideoViewModel).uploadProgress.snapshot()
        }
    }
}
