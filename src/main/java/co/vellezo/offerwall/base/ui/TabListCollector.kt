/*
 * Submits the popup list to the pager and jumps to a starting page. On the first list only, it
 * also starts a lifecycle-bound loop that advances the pager every three seconds.
 */
package co.vellezo.offerwall.base.ui

import co.vellezo.offerwall.model.entity.AOPopup
import kotlinx.coroutines.delay

internal class TabListCollector(private val owner: AOPopupDialogFragment) :
    suspend (List<AOPopup>) -> Unit {
    override suspend fun invoke(list: List<AOPopup>) {
        owner.pagerAdapter.submitList(list)
        // Two or more popups start without animation at size × 1000, so 3 popups give item 3000; a
        // single popup starts at 0.
        owner.binding!!.aoPopupPager.setCurrentItem(
            if (owner.pagerAdapter.currentList.size > 1) owner.pagerAdapter.currentList.size * 1000
            else 0, false
        )
        if (owner.autoScrollJob == null) {
            owner.autoScrollJob = launchInLifecycle(owner) {
                while (true) {
                    delay(3000)
                    // binding is read null-safely because the view can be gone when the delay
                    // ends, and a missing pager counts as item 0.
                    owner.binding?.aoPopupPager?.currentItem =
                        (owner.binding?.aoPopupPager?.currentItem
                            ?: 0) + 1
                }
            }
        }
    }
}
