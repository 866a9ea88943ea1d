/*
 * Response holding only an integer status. As a plain class, it lacks data-class equality and
 * copy.
 */
package com.meltatec.feature.ably.data.dao.ai

class ResponseTicketTimerStatus(
    val status: Int
)
