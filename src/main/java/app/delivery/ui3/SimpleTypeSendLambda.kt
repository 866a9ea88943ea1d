/*
 * When invoked, passes a single-entry map that pairs TYPE with "SIMPLE" to setQuery. If the
 * handler is null, nothing happens.
 */
package app.delivery.ui3

import analytics.AnalyticsParam
import app.favorite.state.FavoriteHandler

private class SimpleTypeSendLambda(private val analyticsSender: FavoriteHandler?) : suspend () -> Unit {
    public override suspend operator fun invoke() {
        val it = analyticsSender
        it?.setQuery(mapOf(AnalyticsParam.TYPE.withValue("SIMPLE")))
    }
}
