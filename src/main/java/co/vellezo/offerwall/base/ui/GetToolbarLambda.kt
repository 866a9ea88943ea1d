/*
 * Returns aoPortraitToolbar from the PortraitVideoDetailActivity's binding, read anew on each
 * invocation rather than captured once.
 */
package co.vellezo.offerwall.base.ui

import co.vellezo.offerwall.base.ui.detail.PortraitVideoDetailActivity
import co.vellezo.offerwall.base.ui.view.AOBaseToolbar

internal class GetToolbarLambda(private val activity: PortraitVideoDetailActivity) : () -> AOBaseToolbar {
    override fun invoke(): AOBaseToolbar = activity.binding.aoPortraitToolbar
}
