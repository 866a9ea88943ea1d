/*
 * Builds a TagAdapter whose tag clicks are routed through TagClickLambda to the given fragment.
 */
package co.vellezo.offerwall.base.ui

internal class TagAdapterLambda(private val owner: NormalListFragment) : () -> TagAdapter {
    override fun invoke(): TagAdapter {
        return TagAdapter(TagClickLambda(owner))
    }
}
