package co.vellezo.offerwall.base.ui

import co.vellezo.offerwall.model.entity.AOTab
import kotlinx.coroutines.delay

internal class TabListCollector(private val owner: AOPopupDialogFragment) :
    suspend (List<AOTab>) -> Unit {
    override suspend fun invoke(list: List<AOTab>) {
        owner.pagerAdapter.submitList(list)
        owner.binding!!.viewPager.setCurrentItem(
            if (owner.pagerAdapter.currentList.size > 1) owner.pagerAdapter.currentList.size * 1000
            else 0, false
        )
        if (owner.autoScrollJob == null) {
            owner.autoScrollJob = launchInLifecycle(owner) {
                while (true) {
                    delay(3000)
                    owner.binding?.viewPager?.currentItem =
                        (owner.binding?.viewPager?.currentItem
                            ?: 0) + 1
                }
            }
        }
    }
}
