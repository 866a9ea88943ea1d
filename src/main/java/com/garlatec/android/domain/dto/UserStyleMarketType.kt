/*
 * Immutable sno and name pair, used as the marketType field of UserStyleMarket.
 */
package com.garlatec.android.domain.dto

data class UserStyleMarketType(
    val sno: Long,
    val name: String
)
