package com.meltatec.feature.ably.data.dao.config

import androidx.annotation.Keep

// 3rd PL 설정
@Keep
data class ResponseThirdPlDelivery(
    val guideImage: String,
    val departmentDeeplink:String?,
)
