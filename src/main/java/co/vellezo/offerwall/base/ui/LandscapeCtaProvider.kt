/*
 * Returns the call-to-action text view from the landscape detail activity's binding, which must be
 * assigned before invocation.
 */
package co.vellezo.offerwall.base.ui

import co.vellezo.offerwall.base.ui.detail.LandscapeVideoDetailActivity
import co.vellezo.offerwall.base.ui.view.AOTextView

internal class LandscapeCtaProvider(private val activity: LandscapeVideoDetailActivity) :
    () -> AOTextView {

    override fun invoke(): AOTextView {
        return activity.binding.aoLandscapeVideoDetailCta
    }
}
