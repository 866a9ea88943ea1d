/*
 * A batch of logging events sent together with the client's time as a string.
 */
package com.meltatec.feature.ablylog.data.dao

data class RequestEvokedLoggingList(
    val clientTime: String,
    val events: List<RequestEvokedLogging>,
)
