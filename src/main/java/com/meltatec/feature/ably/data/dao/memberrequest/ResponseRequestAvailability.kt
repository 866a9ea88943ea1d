/*
 * Generic response wrapper holding one availability value of caller-chosen type T.
 */
package com.meltatec.feature.ably.data.dao.memberrequest

data class ResponseRequestAvailability<T>(
    val availability: T
)
