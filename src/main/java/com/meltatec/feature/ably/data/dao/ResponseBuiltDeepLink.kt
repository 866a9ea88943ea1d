/*
 * Deep link response; the nullable field allows an absent link.
 */
package com.meltatec.feature.ably.data.dao

data class ResponseBuiltDeepLink (
    val deeplink: String?
)
