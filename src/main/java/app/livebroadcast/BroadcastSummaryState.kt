package app.livebroadcast

import app.coupon2.CalvaNoCoupon as LiveCoupon
import com.meltatec.feature.commerce.domain.entity.goods.GoodsCore
import com.meltatec.feature.commerce.domain.entity.goods.LoggableGoodsItem

/**
 * 라이브 방송 요약 정보
 */
data class BroadcastSummaryState(
    val goods: List<LoggableGoodsItem<GoodsCore>>? = null,
    val coupons : List<LiveCoupon>? = null
)
