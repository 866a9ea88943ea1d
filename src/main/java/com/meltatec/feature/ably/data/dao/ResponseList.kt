/*
 * Carries one page of items of type T with a nullable nextToken string.
 */
package com.meltatec.feature.ably.data.dao

data class ResponseList<T>(
    val itemList: List<T>,
    val nextToken: String?
)
