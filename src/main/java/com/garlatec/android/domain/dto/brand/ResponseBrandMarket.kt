/*
 * Immutable market holder; only sno and name are required, the rest may be null.
 */
package com.garlatec.android.domain.dto.brand

data class ResponseBrandMarket(
    val sno: Long,
    val name: String,
    val subName: String?,
    val imageUrl: String?,
    val deepLink: String?,
)
