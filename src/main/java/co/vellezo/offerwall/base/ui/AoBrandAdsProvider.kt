/*
 * Returns the brand ads RecyclerView from the holder fragment's binding, and throws if that
 * binding is null.
 */
package co.vellezo.offerwall.base.ui

import androidx.recyclerview.widget.RecyclerView

internal class AoBrandAdsProvider(private val holder: BrandListFragment) : () -> RecyclerView {
    override fun invoke(): RecyclerView {
        return holder.binding!!.brandAdsList
    }
}
