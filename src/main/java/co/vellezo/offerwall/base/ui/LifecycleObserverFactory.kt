/*
 * Creates an AOLifecycleObserver whose foreground and background callbacks are both bound to the
 * given WebBaseActivity.
 */
package co.vellezo.offerwall.base.ui

import co.vellezo.offerwall.AOLifecycleObserver

internal class LifecycleObserverFactory(private val host: WebBaseActivity) : Function0<AOLifecycleObserver> {
    override fun invoke() = AOLifecycleObserver(
        AppForegroundStateLambda(host),
        AppBackgroundStateLambda(host)
    )
}
