/*
 * Wraps two lookups as zero-argument functions: one returns the filter fragment's parent, the
 * other reports whether a list state holds any items.
 */
package app.goods.ranking

import androidx.compose.runtime.State
import androidx.fragment.app.Fragment

class ConditionalFragmentSupplier {
    class RankingFilterFragmentParent(
        private val source: RankingFilterFragment
    ) : () -> Fragment {
        override fun invoke(): Fragment {
            return source.requireParentFragment()
        }
    }

    class HasItems(
        private val items: State<List<*>>
    ) : () -> Boolean {
        override fun invoke(): Boolean {
            return items.value.isNotEmpty()
        }
    }
}
