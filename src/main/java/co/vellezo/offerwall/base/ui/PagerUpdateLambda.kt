/*
 * Applies a banner list to the owner fragment's pager. A null list changes nothing. An empty list
 * hides the pager and its divider and stops the auto-scroll job. A non-empty list shows them,
 * replaces the adapter's banners only when they differ, jumps without animation to a start page,
 * and restarts auto-scroll.
 */
package co.vellezo.offerwall.base.ui

import co.vellezo.offerwall.model.entity.AOBanner

import androidx.core.view.isVisible

internal class PagerUpdateLambda(
    private val owner: NormalListFragment
) {
    suspend fun invoke(list: List<AOBanner>?) {
        list?.run {
            if (isNotEmpty()) {
                owner.binding!!.aoBanner.isVisible = true
                owner.binding!!.aoBannerLine.isVisible = true
                val bannerAdapter = owner.bannerAdapter.value
                // This compares the lists by equality, so an equal list skips both the copy and
                // the full redraw.
                if (bannerAdapter.banners != this) {
                    bannerAdapter.banners.clear()
                    bannerAdapter.banners.addAll(this)
                    bannerAdapter.notifyDataSetChanged()
                }
                // With several items, start at a multiple of the item count so paging can loop
                if (bannerAdapter.banners.size > 1) {
                    // With 3 banners, the pager jumps to page 3000.
                    owner.binding!!.aoBanner.setCurrentItem(
                        bannerAdapter.banners.size * 1000,
                        false,
                    )
                } else {
                    owner.binding!!.aoBanner.setCurrentItem(
                        0,
                        false,
                    )
                }
                owner.startBannerAutoScroll()
            } else {
                owner.binding!!.aoBanner.isVisible = false
                owner.binding!!.aoBannerLine.isVisible = false
                owner.bannerJob?.cancel(
                    cause = null,
                )
                // The job is cancelled and then dropped, so the fragment keeps no reference to a
                // stopped job.
                owner.bannerJob = null
            }
        }
    }
}
