/*
 * Forwards a clicked tag to onTagClick on the fragment's viewModel2.
 */
package co.vellezo.offerwall.base.ui

import co.vellezo.offerwall.model.entity.AOTag

internal class TagClickLambda(private val owner: NormalListFragment) : (AOTag) -> Unit {
    override fun invoke(tag: AOTag) {
        owner.viewModel2.onTagClick(tag)
    }
}
