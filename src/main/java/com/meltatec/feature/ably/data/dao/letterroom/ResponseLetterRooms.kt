/*
 * Holds one nullable sno value read from a response.
 */
package com.meltatec.feature.ably.data.dao.letterroom

data class ResponseLetterRooms(
    val sno: Long?,
)
