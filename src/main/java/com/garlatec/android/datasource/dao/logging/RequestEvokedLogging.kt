package com.garlatec.android.datasource.dao.logging

import com.google.gson.JsonElement

/**
 * Holds one logged event as two JsonElement values, data and common.
 */
data class RequestEvokedLogging(
    val data: JsonElement,
    val common: JsonElement,
)
