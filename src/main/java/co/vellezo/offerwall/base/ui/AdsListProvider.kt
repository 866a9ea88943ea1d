/*
 * Supplies the fragment's ads RecyclerView from its current binding, and throws if that binding is
 * null.
 */
package co.vellezo.offerwall.base.ui

import androidx.recyclerview.widget.RecyclerView

internal class AdsListProvider(fragment: NormalListFragment) : () -> RecyclerView {
    private val fragmentRef = fragment

    override operator fun invoke(): RecyclerView {
        return fragmentRef.binding!!.aoAds
    }
}
