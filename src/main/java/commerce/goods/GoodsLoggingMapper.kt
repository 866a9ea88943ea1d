/*
 * Maps loggable goods items to carousel log items; the single-item form may return null, while the
 * list form returns an ArrayList.
 */
package commerce.goods

import app.goods.carousel.GoodsItemPresenter as GoodsLogItem
import com.meltatec.feature.commerce.domain.entity.goods.LoggableGoodsItem

interface GoodsLoggingMapper {
    fun toLoggableList(original: List<LoggableGoodsItem<*>>): ArrayList<GoodsLogItem>
    fun toLoggable(original: LoggableGoodsItem<*>): GoodsLogItem?
}
