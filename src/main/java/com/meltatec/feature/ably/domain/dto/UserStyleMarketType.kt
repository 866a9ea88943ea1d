/*
 * Names a market type by its numeric sno and its display name.
 */
package com.meltatec.feature.ably.domain.dto

data class UserStyleMarketType(
    val sno: Long,
    val name: String,
)
