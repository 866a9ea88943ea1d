package co.vellezo.offerwall.base.ui

import co.vellezo.offerwall.common.log.AOLogger

/**
 * A page started loading in the activity's web view; it is logged.
 */
internal class PageStartedHandler(private val host: WebBaseActivity) : (String) -> Unit {
    override fun invoke(url: String) {
        AOLogger.i("${host.javaClass.simpleName} page started: $url")
    }
}
