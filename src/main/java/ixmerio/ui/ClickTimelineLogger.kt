/*
 * Logs a timeline click on a replay item. The item's start offset, its goods sno as text and its
 * list position are sent to the view model's screen tracker.
 */
package ixmerio.ui

import analytics.AnalyticsEvent as AnalyticsEventName
import analytics.AnalyticsParam as AnalyticsKey
import com.meltatec.feature.commerce.domain.entity.goods.GoodsCore
import com.meltatec.feature.ixmerio_player.domain.entity.IxmeRioReplayGoods
import app.ixmerio.category.IxmeRioReplayViewModel
import analytics3.CompositeTracker

class ClickTimelineLogger(
    private val receiver: IxmeRioReplayViewModel
) : Function2<IxmeRioReplayGoods, Int, Unit> {
    override fun invoke(item: IxmeRioReplayGoods, index: Int) {
        CompositeTracker.trackEventObjectWithDefaults(
            receiver.screenContext.tracker,
            AnalyticsEventName.CLICK_TIMELINE,
            0,
            mapOf(
                AnalyticsKey.START_OFFSET.pairWith(item.startOffset),
                AnalyticsKey.GOODS_SNO.pairWith((item.goods.item as GoodsCore).sno.toString()),
                AnalyticsKey.LIST_INDEX.pairWith(index),
            ),
            null,
            10,
        )
    }
}
