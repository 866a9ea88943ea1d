/*
 * Returns the filter fragment's grandparent on each call; requireParentFragment throws if either
 * level has no parent.
 */
package app.goods.ranking

import androidx.fragment.app.Fragment

class GrandParentFragmentProvider(private val fragment: RankingFilterFragment) : () -> Fragment {
    override fun invoke(): Fragment {
        return fragment.requireParentFragment().requireParentFragment()
    }
}
