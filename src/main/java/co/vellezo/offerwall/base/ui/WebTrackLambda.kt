/*
 * Suspend tracking hook that passes the event name, value and parameter map unchanged to the web
 * view model's track.
 */
package co.vellezo.offerwall.base.ui

internal class WebTrackLambda(private val owner: WebBaseActivity) : suspend (String, String, Map<String, Any?>) -> Unit {
    override suspend fun invoke(eventName: String, eventValue: String, eventParams: Map<String, Any?>) {
        owner.webViewModel.track(eventName, eventValue, eventParams)
    }
}
