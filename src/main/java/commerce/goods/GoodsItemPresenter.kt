package commerce.goods

import com.meltatec.feature.commerce.domain.entity.goods.render.SelreNo
import com.meltatec.util.entity.logging.Logging
import app.functions.g1_2

interface GoodsItemPresenter : GoodsSelectable {
    val render: SelreNo
    val tag: String
    val events: g1_2<*>
    fun getGoodsId(): String
    fun getLogging(): Logging

    fun refresh()

    fun onDetached()

    fun onItemClick()

    fun onBadgeClick()

    val isAdvertisement: Boolean
}
