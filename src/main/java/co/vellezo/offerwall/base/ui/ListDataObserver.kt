package co.vellezo.offerwall.base.ui

import androidx.recyclerview.widget.RecyclerView

/**
 * When the list's items change, the ads that are on screen once the list has been laid out again
 * are counted as impressions, as they are after each scroll.
 */
internal class ListDataObserver(
    private val fragment: BaseListFragment<*, *>,
    private val adapter: AdListAdapter,
) : RecyclerView.AdapterDataObserver() {
    override fun onChanged() {
        countVisible()
    }

    override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
        countVisible()
    }

    private fun countVisible() {
        if (adapter.itemCount == 0) return
        fragment.recyclerView.post { fragment.addVisibleImpressions() }
    }
}
