/*
 * Wraps a GoodsListView so that its selectRadio can be passed wherever a (RadioFilterItem) -> Unit
 * callback is expected.
 */
package app.goods2

import app.goods.carousel.GoodsListView
import com.meltatec.feature.commerce.domain.dto.component.filter.RadioFilterItem

/**
 * Function reference for `GoodsListView::selectRadio`.
 */
internal class RadioFilterItemReference(
    private val receiver: GoodsListView,
) : Function1<RadioFilterItem, Unit> {

    override fun invoke(item: RadioFilterItem) {
        // Forwards the item unchanged.
        receiver.selectRadio(item)
    }
}
