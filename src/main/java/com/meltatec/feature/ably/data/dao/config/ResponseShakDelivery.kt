/*
 * Groups an end time, a deduplicated set of holidays and an optional search placeholder.
 */
package com.meltatec.feature.ably.data.dao.config

import androidx.annotation.Keep

@Keep
data class ResponseShakDelivery(
    val operationEndTime:String,
    val holidays:Set<String>,
    val searchPlaceholder:ResponseSearchPlaceholder?
)
