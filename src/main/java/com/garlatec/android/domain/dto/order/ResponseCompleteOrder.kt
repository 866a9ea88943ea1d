package com.garlatec.android.domain.dto.order

import com.garlatec.android.domain.dto.Coupon
import com.garlatec.android.domain.dto.Option

/**
 * Every field but orderItems is nullable, so amounts may be absent rather than zero.
 */
data class ResponseCompleteOrder(
    val sno: Long?, // 주문 번호
    val coupon: Coupon?, // 사용된 쿠폰
    val orderItems: List<OrderParams>, // 주문 상품 정보
    val payMethodName: String?, // 결제 수단
    val price: Int?, // 결제 금액
    val deliveryFee: Int?, // 배송비
    val emoney: Int?, // 마일리지 사용 금액
    val couponDc: Int? // 쿠폰 사용 금액
) {
    /**
     * The defaults allow construction with missing data: orderSno and ea become 0, and goods and
     * market become null.
     */
    data class OrderParams(
        val orderSno: Long = 0, // 주문 번호
        val ea: Int = 0, // 주문 갯수
        val goods: ResponseCompleteOrderGoods? = null, // 상품
        val market: ResponseCompleteOrderMarket? = null, // 스토어
        val deliveryType: String? = null
    )

    data class ResponseCompleteOrderGoods(
        val sno: Long, // 상품번호
        val name: String, // 상품이름
        val linkedOption: Option?,
        val isNew: Boolean // 신상품 여부
    )

    /**
     * An absent sno becomes 0, not null.
     */
    data class ResponseCompleteOrderMarket(
        val sno: Long = 0, // 스토어 번호
        val name: String? = null, // 스토어명
        val marketClientDisplayTypeName: String? = null,
        val marketTypeSnos: List<Long>? = null
    )
}
