/*
 * Looks up a tracker user from an app entity and hands it to the tracker.
 */
package analytics3

import app.user.LogEvent
import app.user.UserLookup

class AnalyticsTrackerBridge<AppUserEntity, User : LogEvent, Tracker : AbstractTracker<in User>>(
  val tracker : Tracker,
  val mapper: UserLookup<AppUserEntity, User>
) {
  suspend fun trackUser(entity: AppUserEntity) {
    // A null lookup result skips setUser.
    val user= mapper.fetch(entity) ?: return
    tracker.setUser(user)
  }

}
