/*
 * Immutable banner data: a title plus a finish time as a java.util.Date.
 */
package com.meltatec.feature.ably.domain.dto.goods

import java.util.Date

data class GoodsDetailTimeSaleBanner(
    val title: String,
    val finishedAt: Date
)
