package app.eventlist

import analytics.AnalyticsEvent
import analytics.AnalyticsParam
import app.main.PromotionViewModel
import app.navigation.NavigationRequest
import com.meltatec.feature.ably.domain.dto.promotion.PromotionItem
import kotlin.collections.mapOf

/**
 * Called upon user to click the event item and navigate [NavigationRequest].
 */
fun EventClickHandler(receiver: PromotionViewModel): (PromotionItem) -> Unit = { item ->
  val properties = mapOf(
    AnalyticsParam.EVENT_SNO.withValue(item.eventSno.toString()),
  )
  receiver.screenContext.tracker.trackEventObjectWithDefaults(
    event = AnalyticsEvent.CLICK_EVENT,
    params = properties,
  )
  val navigate = NavigationRequest.DeeplinkFactory.create(item.url)
  receiver.emit(navigate)
}
