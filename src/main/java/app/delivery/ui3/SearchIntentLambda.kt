/*
 * Click action that asks the host's screen context to open the search action for one tag.
 */
package app.delivery.ui3

import analytics3.AnalyticsContext
import app.coupon.state2.TagList
import app.navigation.NavigationRequest

internal class SearchIntentLambda(
    private val host: TagList,
    private val tag: String,
) : suspend () -> Unit {
    override suspend fun invoke() {
        // Extras are: query, the tag itself; from, the current analytics screen name, or null when
        // no context is set; result_only, always true.
        host.screenContext.navigate(
            NavigationRequest(
                "com.meltatec.intent.action.SEARCH",
                extras = mapOf(
                    "query" to tag,
                    "from" to AnalyticsContext.current?.screenName,
                    "result_only" to true,
                ),
            ),
        )
    }
}
