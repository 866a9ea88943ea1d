package app.eventlist

import analytics.AnalyticsEvent
import analytics.AnalyticsParam
import app.main.PromotionViewModel
import app.navigation.NavigationRequest
import com.meltatec.feature.ably.domain.dto.promotion.PromotionCoupon
import kotlin.collections.mapOf

/**
 * Called upon user to click the coupon item and navigate [NavigationRequest].
 */
fun CouponClickHandler(receiver: PromotionViewModel): (PromotionCoupon) -> Unit = { coupon ->
  val properties = mapOf(
    AnalyticsParam.COUPON_TYPE.withValue(coupon.type),
  )
  receiver.screenContext.tracker.trackEventObjectWithDefaults(
    event = AnalyticsEvent.CLICK_COUPON,
    params = properties,
  )
  val navigate = NavigationRequest.DeeplinkFactory.create(coupon.url)
  receiver.emit(navigate)
}
