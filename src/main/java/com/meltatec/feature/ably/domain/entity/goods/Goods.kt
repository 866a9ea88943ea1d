package com.meltatec.feature.ably.domain.entity.goods

/**
 * Base contract that every goods interface in this package extends.
 */
interface Goods {
    /**
     * 상품 번호
     */
    val goodsSno: Long

    /**
     * 광고 상품 여부
     */
    val isAdvertisement: Boolean
}
