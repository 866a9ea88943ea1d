/*
 * Holds a raw Int timer status; as a plain class, equality is by reference.
 */
package com.meltatec.feature.ably.data.dao.ticket

class ResponseTicketTimerStatus(
    val status: Int
)
