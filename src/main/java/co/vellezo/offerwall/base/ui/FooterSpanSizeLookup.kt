package co.vellezo.offerwall.base.ui

import androidx.recyclerview.widget.GridLayoutManager
import co.vellezo.offerwall.model.entity.AOFooter

/**
 * In the grid list, the footer row takes the whole width (all columns); each ad takes one column.
 */
internal class FooterSpanSizeLookup(
    private val fragment: BaseListFragment<*, *>,
    private val columnCount: Int,
) : GridLayoutManager.SpanSizeLookup() {
    override fun getSpanSize(position: Int): Int =
        if (fragment.adapter.value.getAd(position) == AOFooter) columnCount else 1
}
