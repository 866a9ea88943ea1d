/*
 * Mirrors the pager's selected page into the view model's pageCounterState and calls
 * onEffectsBound on each tab fragment that is not selected.
 */
package goodsdetail.ui

import androidx.viewpager.widget.ViewPager

class TabPageChangeListener(
    private val binder: GoodsDetailTabsBinder,
) : ViewPager.SimpleOnPageChangeListener() {
    override fun onPageSelected(position: Int) {
        binder.viewModel.pageCounterState.value = position
        binder.tabState?.tabs?.forEachIndexed { index, keyedFragment ->
            if (index != position) {
                binder.tabControllers[keyedFragment]?.onEffectsBound()
            }
        }
    }
}
