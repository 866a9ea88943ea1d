/*
 * One splash entry: required start and expiry strings, with delay, display type, render, ad info
 * and force-loading flag all optional.
 */
package com.meltatec.feature.ably.data.dao

data class ResponseSplashImage(
    val startedAt: String,
    val expiredAt: String,
    val delayMilliseconds: Long?,
    val displayType: String?,
    val render: ResponseSplashRender?,
    val adInfo: ResponseCalbeTorInfo?,
    val forceLoading: Boolean?,
)
