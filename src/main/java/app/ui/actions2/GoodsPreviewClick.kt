/*
 * Click callback for one goods entry in a frequently-used market block: it logs a goods click that
 * carries the entry's number, then opens the entry's deeplink.
 */
package app.ui.actions2

import analytics.AnalyticsEvent
import analytics.AnalyticsParam
import app.counter.FrequentlyMarketHolder
import app.navigation.NavigationRequest
import com.meltatec.feature.commerce.domain.dto.component.item.GoodsPreview
import com.meltatec.util.entity.logging.LoggableItem
import com.meltatec.util.entity.logging.plus

class GoodsPreviewClick(val state: FrequentlyMarketHolder) : (Int) -> Unit {

    override fun invoke(index: Int) {
        // The index must fall within item.goods, and the element is cast to a loggable goods
        // preview.
        val loggable = state.item.goods[index] as LoggableItem<GoodsPreview>
        val self = state
        val logging = loggable.logging
        // The goods number map is joined to the entry's own analytics map through the imported
        // plus.
        self.screenContext.retainedState.track(
            AnalyticsEvent.CLICK_GOODS, 36,
            mapOf(AnalyticsParam.GOODS_SNO.withValue(loggable.item.sno.toString())) + logging.analytics,
            logging.ablyOnlyLog
        )

        self.screenContext.navigate(
            NavigationRequest.DeeplinkFactory.create(loggable.item.deeplink)
        )
    }
}
