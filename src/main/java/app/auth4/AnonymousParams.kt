/*
 * Parcelable holder of a view analytics event, a click analytics event and an optional
 * description.
 */
package app.auth4

import analytics.AnalyticsEvent
import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class AnonymousParams(
    val eventView: AnalyticsEvent,
    val eventClick: AnalyticsEvent,
    val description: String?
) : Parcelable {

    /**
     * No-argument form uses the order-limit popup events and no description.
     */
    constructor() : this(
        AnalyticsEvent.VIEW_POPUP_ORDER_LIMIT,
        AnalyticsEvent.CLICK_ORDER_POPUP_SIGN_UP,
        null
    )
}
