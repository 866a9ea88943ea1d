/*
 * Handles a "more" tap in the review sample section by logging an analytics event and then opening
 * a web screen that lists the goods' reviews. The Boolean argument chooses between the
 * photo-review variant and the plain review list, both for the event name and for the URL. Nothing
 * happens when the view model or its reviewSampleState is null.
 */
package app.delivery.ui3

import goodsdetail.GoodsDetailViewModel
import analytics.AnalyticsEvent
import app.navigation.NavigationRequest

class ReviewMoreClickHandler(@JvmField val detailHolder: GoodsDetailViewModel?) : Function1<Boolean, Unit> {
    override fun invoke(forImage: Boolean) {
        detailHolder?.reviewSampleState?.let { holder ->
            val dom = holder.goodsDetailDom
            val ctx = holder.screenContext
            val tracker = ctx.retainedState
            val event = if (forImage) AnalyticsEvent.CLICK_SAMPLE_IMAGE_MORE else AnalyticsEvent.CLICK_SAMPLE_REVIEW_MORE
            val props = dom.collectProperties()
            val p = dom.targetParams
            // The event is sent before navigation, with the properties collected from the detail
            // DOM as its params.
            tracker.trackEventObjectWithDefaults(event, params = props)

            if (forImage) {
                val isBottomSheetMode = false
                // For goodsSno 123 this yields "goods/123/reviews/photo". The title_bar flag is
                // false in both branches.
                val textReviewUrl = String.format("goods/%d/reviews/photo", p.goodsSno)
                val textParams = mapOf("url" to textReviewUrl, "title_bar" to isBottomSheetMode)
                val textNavigationRequest = NavigationRequest("com.meltatec.intent.action.WEB", extras = textParams)
                ctx.navigate(textNavigationRequest)
            } else {
                // For goodsSno 123 this yields "goods/123/reviews".
                val reviewUrl = String.format("goods/%d/reviews", p.goodsSno)
                val reviewParams = mapOf("url" to reviewUrl, "title_bar" to false)
                val reviewNavigationRequest = NavigationRequest("com.meltatec.intent.action.WEB", extras = reviewParams)
                ctx.navigate(reviewNavigationRequest)
            }
        }
    }
}
