package co.vellezo.offerwall.base.ui

import androidx.viewpager2.widget.ViewPager2

/**
 * The banner pager's auto-scroll yields to the user, as the popup pager's does: a drag stops it,
 * and it starts again once the pager settles.
 */
internal class PageChangeCallback(private val fragment: NormalListFragment) : ViewPager2.OnPageChangeCallback() {
    override fun onPageScrollStateChanged(state: Int) {
        super.onPageScrollStateChanged(state)
        when (state) {
            ViewPager2.SCROLL_STATE_IDLE -> fragment.startBannerAutoScroll()
            ViewPager2.SCROLL_STATE_DRAGGING -> {
                fragment.bannerJob?.cancel()
                fragment.bannerJob = null
            }
        }
    }
}
