/*
 * Base contract for all goods: an identifying number and an advertisement flag.
 */
package com.meltatec.feature.commerce.domain.entity.goods

interface Goods {
    val goodsSno: Long

    val isAdvertisement: Boolean
}
