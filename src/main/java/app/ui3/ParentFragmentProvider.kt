/*
 * Supplies the home fragment's parent fragment on demand; requireParentFragment throws if there is
 * none.
 */
package app.ui3

import androidx.fragment.app.Fragment

class ParentFragmentProvider(
    val owner: HomeFragment,
) : () -> Fragment {
    override fun invoke(): Fragment = owner.requireParentFragment()
}
