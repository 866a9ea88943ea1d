/*
 * Supplies the host's parent fragment on demand; requireParentFragment throws if there is none.
 */
package app.goods.ranking

import androidx.fragment.app.Fragment

class ParentFragmentProvider(
    val host: GoodsRankingFragment,
) : Function0<Fragment> {
    override fun invoke(): Fragment = host.requireParentFragment()
}
