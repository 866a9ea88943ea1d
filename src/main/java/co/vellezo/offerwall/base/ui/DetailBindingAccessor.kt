/*
 * Reads the ad group from the detail activity's binding on each call, not once when this object is
 * created.
 */
package co.vellezo.offerwall.base.ui

import androidx.constraintlayout.widget.Group
import co.vellezo.offerwall.base.ui.detail.DetailActivity

internal class DetailBindingAccessor(private val detailActivity: DetailActivity) : () -> Group {
    override fun invoke() = detailActivity.binding.adGroup
}
