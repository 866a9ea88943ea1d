/*
 * Handles a tap on a single sample review by logging an analytics event with the review's number,
 * evaluation label and best flag, then opening one or more web screens for that review. Image taps
 * and text taps take separate branches with different events, params and URLs. Nothing runs if the
 * view model or its reviewSampleState is null.
 */
package app.delivery.ui3

import com.meltatec.feature.ably.domain.dto.review.SampleReview
import com.meltatec.util.entity.logging.plus
import goodsdetail.GoodsDetailViewModel
import analytics.AnalyticsEvent
import analytics.AnalyticsParam
import app.analytics7.toEvalLabel
import app.navigation.NavigationRequest

class SampleReviewClickHandler(@JvmField val detailHolder: GoodsDetailViewModel?) : Function2<SampleReview, Boolean, Unit> {
    override fun invoke(review: SampleReview, isImage: Boolean) {
        detailHolder?.reviewSampleState?.let { holder ->
            val dom = holder.goodsDetailDom
            val ctx = holder.screenContext
            if (isImage) {
                // Image taps log CLICK_SAMPLE_IMAGE with an explicit parameter map that includes a
                // fixed position value, rather than the DOM's collected properties.
                ctx.retainedState.trackEventObjectWithDefaults(AnalyticsEvent.CLICK_SAMPLE_IMAGE, params = mapOf(AnalyticsParam.GOODS_SNO.withValue(dom.targetParams.goodsSno.toString()), AnalyticsParam.REVIEW_SNO.withValue(review.sno.toString()), AnalyticsParam.EVALUATION.withValue(review.toEvalLabel()), AnalyticsParam.IS_BEST.withValue(review.isBestReview), AnalyticsParam.POSITION.withValue("UPPER_REVIEW_SAMPLE_IMAGE")))
                val targetParams = dom.targetParams
                val targetParams2 = dom.targetParams
                // Two navigation requests are issued in order: first the review list, then the
                // photo list for this review. For goodsSno 123 and review sno 7, the second URL is
                // "goods/123/reviews/photo/list?review_sno=7".
                val reviewParams = mapOf("url" to String.format("goods/%d/reviews", targetParams.goodsSno), "title_bar" to false)
                ctx.navigate(NavigationRequest("com.meltatec.intent.action.WEB", extras = reviewParams))
                val detailParams = mapOf("url" to String.format("goods/%d/reviews/photo/list?review_sno=%d", targetParams2.goodsSno, review.sno), "title_bar" to false)
                ctx.navigate(NavigationRequest("com.meltatec.intent.action.WEB", extras = detailParams))
                // Returning here stops the text-review event and navigation below from also firing
                // for an image tap.
                return
            }
            // Text taps merge the DOM's collected properties with review-specific params,
            // including whether the review has any images.
            ctx.retainedState.trackEventObjectWithDefaults(AnalyticsEvent.CLICK_SAMPLE_REVIEW, 47, params = dom.collectProperties().plus(mapOf(AnalyticsParam.REVIEW_SNO.withValue(review.sno.toString()), AnalyticsParam.IS_IMAGE.withValue(review.images.isNotEmpty()), AnalyticsParam.EVALUATION.withValue(review.toEvalLabel()), AnalyticsParam.IS_BEST.withValue(review.isBestReview))))
            val isImage = dom.targetParams
            // The list opens focused on this review: goodsSno 123 and sno 7 give
            // "goods/123/reviews?focused_review_sno=7".
            val bottomNavParams = mapOf("url" to String.format("goods/%d/reviews?focused_review_sno=%d", isImage.goodsSno, review.sno), "title_bar" to false)
            ctx.navigate(NavigationRequest("com.meltatec.intent.action.WEB", extras = bottomNavParams))
        }
    }
}
