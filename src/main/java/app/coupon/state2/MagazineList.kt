/*
 * Holds a magazine carousel: its items, a card aspect ratio with a fallback, the list logging, and
 * entries that pair each magazine with its own logging.
 */
package app.coupon.state2

import com.meltatec.feature.ably.domain.entity.brand.Magazine
import com.meltatec.util.entity.logging.LoggableItem
import com.meltatec.util.entity.logging.Logging
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import analytics.AnalyticsEvent
import screen.ScreenContext

/**
 * 매거진 목록 컨테이너.
 *
 * [aspectRatio] 가 0 이하이면 0.62f 를 사용한다.
 */
class MagazineList @AssistedInject constructor(
  @Assisted val items: List<LoggableItem<Magazine>>,
  @Assisted aspectRatio: Float,
  @Assisted val logging: Logging?,
  val screenContext: ScreenContext,
) {
  /**
   * Values like 0f, -1f or NaN fail the check and become 0.62f, while 1.5f is kept.
   */
  val aspectRatio: Float = aspectRatio.takeIf { it > .0f } ?: 0.62f

  /**
   * A mutable copy made once from items; each LoggableItem is unwrapped into an Item.
   */
  val magazineEntries = ArrayList<Item>(items.map { Item(it.logging, it.item) })

  /** The carousel as a whole came into view: DISPLAY_CAROUSEL with the list's logging. */
  fun onDisplayCarousel() {
    // Both logging maps are null when logging is null.
    screenContext.tracker.trackEventObject(
      AnalyticsEvent.DISPLAY_CAROUSEL,
      params = logging?.analytics,
      ablyOnlyLog = logging?.ablyOnlyLog
    )
  }

  data class Item(
    val logging: Logging?,
    val magazine: Magazine,
  )

  @AssistedFactory
  interface MagazineListFactory {
    fun create(
      itemList: List<LoggableItem<Magazine>>,
      aspectRatio: Float,
      logging: Logging?,
    ): MagazineList
  }
}
