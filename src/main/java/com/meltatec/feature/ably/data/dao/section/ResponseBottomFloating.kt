/*
 * Pairs the bottom floating initial data with a non-null refetchApi string.
 */
package com.meltatec.feature.ably.data.dao.section

data class ResponseBottomFloating(
    val initData: ResponseBottomFloatingInitData,
    val refetchApi: String,
)
