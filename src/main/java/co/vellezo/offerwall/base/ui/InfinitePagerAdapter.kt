/*
 * Makes a popup list page endlessly: with two or more items the count is Int.MAX_VALUE and
 * positions wrap, e.g. 3 items, position 7 → 7 % 3 = 1.
 */
package co.vellezo.offerwall.base.ui

import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import co.vellezo.offerwall.model.entity.AOPopup

internal abstract class InfinitePagerAdapter(diffCallback: PopupDiffCallback) : ListAdapter<AOPopup, RecyclerView.ViewHolder>(diffCallback) {
    public final override fun getItem(position: Int): AOPopup {
        // With one item every position maps to index 0; with none, getItemCount is 0 so this is
        // not reached.
        return super.getItem(if (currentList.size > 1) position % currentList.size else 0)
    }

    final override fun getItemCount(): Int {
        return if (currentList.size > 1) Int.MAX_VALUE else super.getItemCount()
    }
}
