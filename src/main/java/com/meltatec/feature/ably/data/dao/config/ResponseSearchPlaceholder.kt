package com.meltatec.feature.ably.data.dao.config

import androidx.annotation.Keep

// 검색 설정
@Keep
data class ResponseSearchPlaceholder(
    val text: String,
    val deeplink: String?,
)
