/*
 * Carries a timer length as a whole number of seconds.
 */
package com.meltatec.feature.ably.data.dao.ticket

data class ResponseTicketTimer(
    val seconds: Int
)
