/*
 * Holds the registered goods list together with a flag for whether loading is in progress.
 */
package app.livebroadcast

import com.meltatec.feature.commerce.domain.entity.goods.GoodsCore
import com.meltatec.feature.commerce.domain.entity.goods.LoggableGoodsItem

data class RegisteredGoodsState(
    val goods: List<LoggableGoodsItem<GoodsCore>>,
    val isLoading: Boolean
)
