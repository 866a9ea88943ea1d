/*
 * Response carrying a single integer count of seconds for a ticket timer.
 */
package com.meltatec.feature.ably.data.dao.ai

data class ResponseTicketTimer(
    val seconds: Int
)
