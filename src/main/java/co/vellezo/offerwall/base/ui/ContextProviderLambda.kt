/*
 * Builds a new CenterSmoothScroller from the fragment's context on every call, so requireContext
 * throws if the fragment is not attached.
 */
package co.vellezo.offerwall.base.ui

internal class ContextProviderLambda(private val localFragment: NormalListFragment) : () -> CenterSmoothScroller {
    override fun invoke(): CenterSmoothScroller {
        val context = localFragment.requireContext()
        return CenterSmoothScroller(context)
    }
}
