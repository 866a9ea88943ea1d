package com.meltatec.feature.ably.data.dao.config

import androidx.annotation.Keep

// 예약구매 설정
@Keep
data class ResponsePreOrderSalesMethod(
    val guideImage: String,
)
