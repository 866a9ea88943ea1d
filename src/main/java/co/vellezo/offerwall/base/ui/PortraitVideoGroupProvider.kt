/*
 * Returns the group view from the portrait detail activity's current binding, which must already
 * be assigned when invoked.
 */
package co.vellezo.offerwall.base.ui

import androidx.constraintlayout.widget.Group

import co.vellezo.offerwall.base.ui.detail.PortraitVideoDetailActivity

internal class PortraitVideoGroupProvider(private val activity: PortraitVideoDetailActivity) :
    () -> Group {

    override fun invoke(): Group {
        return activity.binding.aoPortraitVideoDetailGroup
    }
}
