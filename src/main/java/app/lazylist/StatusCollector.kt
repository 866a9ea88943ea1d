/*
 * Unless disabled, turns items into a snapshot flow and passes it, with the tracker's events and a
 * TrackerAction, to collectPages.
 */
package app.lazylist

import app.channel2.AnalyticsTracker
import app.paging.collectPages
import androidx.compose.runtime.snapshotFlow

suspend fun collectStatus(
  enabled: Boolean,
  source: AnalyticsTracker<*>,
  items: androidx.compose.runtime.State<BannerStepsCallback>,
) {
  if (!enabled) return
  val pagingStates = androidx.compose.runtime.snapshotFlow(StateValueReader(items))
  val actions = source.getEvents()
  pagingStates.collectPages(actions, TrackerAction(source, 0))
}
