package commerce.goods

import app.goods.carousel.GoodsLogItem
import com.meltatec.feature.commerce.domain.entity.goods.LoggableGoodsItem

interface GoodsLoggingMapper {
    fun toLoggableList(original: List<LoggableGoodsItem>): ArrayList<GoodsLogItem?>
    fun toLoggable(original: LoggableGoodsItem): GoodsLogItem?
}
