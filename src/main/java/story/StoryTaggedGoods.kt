/*
 * Pairs a loggable goods item with its source type, which is StoryGoodsSourceType under the
 * EventApi alias and may be null.
 */
package story

import com.meltatec.feature.commerce.domain.entity.goods.GoodsCore
import com.meltatec.feature.commerce.domain.entity.goods.LoggableGoodsItem
import story.StoryGoodsSourceType as EventApi

data class StoryTaggedGoods(
    val goods: LoggableGoodsItem<GoodsCore>,
    val sourceType: EventApi?,
)
