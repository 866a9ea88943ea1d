/*
 * Suspend action that sets the tracker's query to a single TYPE-to-SIMPLE entry. A null tracker
 * makes it do nothing.
 */
package app.delivery.ui3

import analytics.AnalyticsParam
import app.favorite.state.FavoriteHandler

class TrackingSimpleLambda(private val tracker: FavoriteHandler?) : suspend () -> Unit {
    override suspend operator fun invoke() {
        // The local copy lets the null check smart-cast the property.
        val favoriteHandler = tracker
        if (favoriteHandler != null) {
            favoriteHandler.setQuery(mapOf(AnalyticsParam.TYPE to "SIMPLE"))
        }
    }
}
