/*
 * Closes the shortform player: it logs a close analytics event with the shortform sno as a string,
 * then emits a ResultEvent with a null result.
 */
package ixmerio.ui

import analytics.AnalyticsEvent as AnalyticsEventName
import analytics.AnalyticsParam as AnalyticsKey
import app.navigation.ResultEvent
import app.ixmerio.category.ShortformItemViewModel

class ShortformCloseAction(private val receiver: ShortformItemViewModel) : () -> Unit {
  override fun invoke() {
    receiver.screenContext.tracker.trackEventObjectWithDefaults(AnalyticsEventName.CLOSE_IXMERIO_SHORTFORM_PLAYER, params = mapOf(AnalyticsKey.SHORTFORM_SNO.toPair(receiver.shortformSno.toString())))
    receiver.emit(ResultEvent(null))
  }
}
