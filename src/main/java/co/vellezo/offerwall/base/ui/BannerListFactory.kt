/*
 * Creates the banner adapter for the normal list fragment, passing each banner click and its
 * position to the fragment's view model.
 */
package co.vellezo.offerwall.base.ui

import co.vellezo.offerwall.base.presenter.list.AOListNormalViewModel
import co.vellezo.offerwall.model.entity.AOBanner

internal class BannerListFactory(private val owner: NormalListFragment) : () -> BannerAdapter {
    override fun invoke(): BannerAdapter {
        return BannerAdapter(

            { position: Int, banner: AOBanner ->
                owner.getViewModel().onBannerClick(position, banner)
            }
        )
    }
}
