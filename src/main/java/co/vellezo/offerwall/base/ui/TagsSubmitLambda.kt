/*
 * Shows the tag strip only when the list has tags, then submits the list, empty or not, to the tag
 * adapter.
 */
package co.vellezo.offerwall.base.ui

import co.vellezo.offerwall.model.entity.AOTag

import androidx.core.view.isVisible

internal class TagsSubmitLambda(
    private val owner: NormalListFragment
) {
    suspend fun invoke(list: List<AOTag>) {
        owner.binding!!.aoTagsNestedScrollableHost.isVisible = list.isNotEmpty()
        owner.tagAdapter.value.run {
            submitList(list)
        }
    }
}
