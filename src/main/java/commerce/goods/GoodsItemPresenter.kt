package commerce.goods

import com.meltatec.feature.commerce.domain.entity.goods.render.SelreNo
import com.meltatec.util.entity.logging.Logging
import kotlinx.coroutines.flow.MutableSharedFlow

interface GoodsItemPresenter : GoodsSelectable {
    val render: SelreNo
    val tag: String
    val events: MutableSharedFlow<*>
    fun getGoodsId(): String
    fun getLogging(): Logging

    fun refresh()

    fun onDetached()

    fun onItemClick()

    fun onBadgeClick()

    val isAdvertisement: Boolean
}
