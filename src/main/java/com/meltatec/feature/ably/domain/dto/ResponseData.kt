/*
 * Generic immutable wrapper that holds one payload of any type T.
 */
package com.meltatec.feature.ably.domain.dto

data class ResponseData<T>(val data: T)
