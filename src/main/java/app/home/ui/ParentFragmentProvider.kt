/*
 * Supplies this fragment's parent fragment as a ViewModel owner, throwing if there is no parent.
 */
package app.home.ui

import androidx.fragment.app.Fragment

class ParentFragmentProvider(private val owner: TabWebViewFragment) : () -> Fragment {
    override fun invoke(): Fragment = owner.requireParentFragment()
}
