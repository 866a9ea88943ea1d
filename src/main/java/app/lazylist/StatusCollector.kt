package app.lazylist

import app.channel2.AnalyticsTracker
import app.paging.collectPages

suspend fun collectStatus(
  enabled: Boolean,
  source: AnalyticsTracker<*>,
  items: o2.x3_2<BannerStepsCallback>,
) {
  // When disabled, returns before reading state or subscribing to tracker events.
  if (!enabled) return
  val pagingStates = o2.o3_2.k(StateValueReader(items))
  val actions = source.getEvents()
  pagingStates.collectPages(actions, TrackerAction(source, 0))
}
