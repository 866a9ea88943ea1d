/*
 * One option entry with sno, names, prices, point and soldout flag, all required.
 */
package com.meltatec.feature.ably.domain.dto

data class LinkedOption(
    val sno: Long,
    val optionNames: List<String>,
    val originalPrice: Long,
    val price: Long,
    val point: Long,
    val isSoldout: Boolean,
)
