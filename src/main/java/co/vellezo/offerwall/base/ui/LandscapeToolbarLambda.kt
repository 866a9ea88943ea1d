/*
 * Supplies the landscape detail activity's toolbar from its view binding, which is read each time
 * this is invoked rather than when it is constructed.
 */
package co.vellezo.offerwall.base.ui

import co.vellezo.offerwall.base.ui.detail.LandscapeVideoDetailActivity
import co.vellezo.offerwall.base.ui.view.AOBaseToolbar

internal class LandscapeToolbarLambda(private val activity: LandscapeVideoDetailActivity) :
    () -> AOBaseToolbar {
    override fun invoke(): AOBaseToolbar {
        return activity.binding.aoLandscapeVideoDetailToolbar
    }
}
