/*
 * Declares what a goods carousel's composables call on it: reloading and the loading indicator,
 * selection, clearing filters, tab state, the carousel card and banner, radio filter selection and
 * lookup, and scrolling to the top. It holds no state itself, so all behaviour lives in whatever
 * implements it.
 */
package app.goods.carousel

import com.meltatec.feature.commerce.domain.dto.component.filter.FilterRadio
import com.meltatec.feature.commerce.domain.dto.component.filter.RadioFilterItem
import com.meltatec.feature.commerce.domain.entity.goods.GoodsCarouselBanner
import kotlinx.coroutines.flow.StateFlow

/**
 * A goods carousel as its composables see it: rows, title, items, paging, radio filters, banner
 * and information card.
 */
interface GoodsListView {
    val position: Int
    val title: String

    fun reload()
    fun showLoading()
    fun hideLoading()
    fun isSelected(): Boolean
    fun clearFilters()
    /**
     * Tab state comes as StateFlows, so callers collect them to follow changes.
     */
    fun getLeftTabs(): StateFlow<Boolean>
    fun getRightTabs(): StateFlow<List<Any>>
    fun getBottomTabs(): StateFlow<Boolean>
    fun getCarouselState(): CouponCardView?
    fun getCarouselBanner(): GoodsCarouselBanner?
    fun selectRadio(radioItem: RadioFilterItem)
    fun deselectRadio(radioItem: RadioFilterItem)
    fun toggleRadio(radioItem: RadioFilterItem)
    fun getPrimaryRadio(): FilterRadio?
    fun getSecondaryRadio(): FilterRadio?
    fun scrollToTop()
}
