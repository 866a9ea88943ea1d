package com.meltatec.feature.ably.data.dao.config

import androidx.annotation.Keep

// 앱 버전
@Keep
data class ResponseVersion(
    val forcedUpdateMessage: String,
    val forcedVersion: String,
    val recommendedUpdateMessage: String,
    val recommendedVersion: String,
    val fallbackButtonTitle: String?,
    val fallbackUrl: String?,
)
