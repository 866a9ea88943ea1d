/*
 * Wraps a non-null list of ResponseSplashImage entries, which may be empty.
 */
package com.meltatec.feature.ably.data.dao

data class ResponseSplashImageList(
    val itemList: List<ResponseSplashImage>,
)
