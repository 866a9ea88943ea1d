/*
 * Holds two required strings: a guide image and a department deeplink.
 */
package com.meltatec.feature.ably.data.dao.config

import androidx.annotation.Keep

@Keep
data class ResponseSyroLix(
    val integrateGuideImage: String,
    val departmentDeeplink:String,
)
