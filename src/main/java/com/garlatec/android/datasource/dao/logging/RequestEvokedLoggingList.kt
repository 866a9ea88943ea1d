/*
 * Wraps a list of RequestEvokedLogging events, each holding data and common JSON.
 */
package com.garlatec.android.datasource.dao.logging

data class RequestEvokedLoggingList(
    val events: List<RequestEvokedLogging>,
)
