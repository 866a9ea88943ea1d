/*
 * Sends a carousel-display analytics event tagged with a list id read from the carousel's first
 * item.
 */
package app.ui3

import app.goods.carousel.GoodsCarousel
import app.main.RecommendBottomSheetViewModel
import analytics.AnalyticsEvent
import analytics.AnalyticsParam
import analytics3.CompositeTracker
import kotlin.collections.plus
import kotlin.collections.mapOf

class CarouselDisplayTracker(private val receiver: RecommendBottomSheetViewModel) : (GoodsCarousel) -> Unit {
	override fun invoke(carousel: GoodsCarousel) {
		// Uses let, not ?.let, so the event is still sent when any link in the chain is null or
		// the list is empty; the id is then null.
		carousel.itemList.firstOrNull()?.logging?.analytics?.get("LIST_ID").let { listId ->
			CompositeTracker.trackEventObjectWithDefaults(
				screenContext = receiver.screenContext.tracker,
				event = AnalyticsEvent.DISPLAY_CAROUSEL,
				extraParams = receiver.analyticsParams + mapOf(
					AnalyticsParam.LIST_ID.withValue(listId?.toString()),
				),
			)
		}
	}
}
