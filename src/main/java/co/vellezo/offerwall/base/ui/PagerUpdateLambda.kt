package co.vellezo.offerwall.base.ui

import androidx.core.view.isVisible

internal class PagerUpdateLambda(
    private val owner: NormalListFragment
) {
    suspend fun invoke(list: List<Any?>?) {
        // A null list changes nothing; an empty one hides the banner and stops auto-scroll.
        list?.run {
            if (isNotEmpty()) {
                owner.binding.bannerPager.isVisible = true
                owner.binding.bannerIndicator.isVisible = true
                val bannerAdapter = owner.bannerAdapter.value
                // Kotlin != compares contents, so items are replaced only when they differ.
                if (bannerAdapter.items != this) {
                    bannerAdapter.items.clear()
                    bannerAdapter.items.addAll(this)
                    bannerAdapter.notifyDataSetChanged()
                }
                // With several items, start at a multiple of the item count so paging can loop
                if (bannerAdapter.items.size > 1) {
                    // With 3 items this starts at 3000; 3000 % 3 = 0 shows the first banner with
                    // room to page backward.
                    owner.binding.bannerPager.setCurrentItem(
                        bannerAdapter.items.size * 1000,
                        false,
                    )
                } else {
                    owner.binding.bannerPager.setCurrentItem(
                        0,
                        false,
                    )
                }
                owner.startBannerAutoScroll()
            } else {
                owner.binding.bannerPager.isVisible = false
                owner.binding.bannerIndicator.isVisible = false
                // Cancelled and cleared so no finished job stays referenced.
                owner.bannerJob?.cancel(
                    cause = null,
                )
                owner.bannerJob = null
            }
        }
    }
}
