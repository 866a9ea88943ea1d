package co.vellezo.offerwall.base.ui

import co.vellezo.offerwall.model.entity.AOAds

internal class SubmitListLambda(
    private val owner: BaseListFragment<*, *>
) {
    suspend fun invoke(items: List<AOAds>) {
        // Throws ClassCastException if the owner's adapter is not an AdListAdapter.
        val adapter = owner.adapter.value as AdListAdapter
        adapter.submitList(items) {
            // Scroll back to the top once the new list has been applied
            owner.recyclerView.scrollToPosition(0)
        }
    }
}
