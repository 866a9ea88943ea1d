/*
 * Chooses one of two no-argument actions by kind. Kind 0 tracks the offerwall close event and
 * returns Unit. Any other kind returns the fragment's instanceId extra as a string, or null when
 * absent.
 */
package app.ui.vellezo

import analytics.AnalyticsEvent
import com.garlatec.android.ui.activity.vellezo.VellezoOfferwallActivity
import com.garlatec.android.ui.activity.main.ReactScreenFragment

class OfferwallTask(
    val target: Any,
    val kind: Int,
) : Function0<Any?> {
    override fun invoke(): Any? =
        when (kind) {
            0 -> {
                (target as VellezoOfferwallActivity).compositeTracker.track(AnalyticsEvent.CLOSE_VELLEZO_OFFERWALL)
                Unit
            }
            else ->
                (target as ReactScreenFragment).extras["instanceId"]?.toString()
        }
}
