/*
 * Returns the detail activity's network error view, reading it from the binding on every call
 * rather than capturing it once.
 */
package co.vellezo.offerwall.base.ui

import co.vellezo.offerwall.base.ui.detail.DetailActivity
import co.vellezo.offerwall.base.ui.view.AONetworkErrorView

internal class NetworkErrorViewLambda(private val activity: DetailActivity) : () -> AONetworkErrorView {
    override fun invoke(): AONetworkErrorView {
        return activity.binding.aoDetailNetworkErrorView
    }
}
