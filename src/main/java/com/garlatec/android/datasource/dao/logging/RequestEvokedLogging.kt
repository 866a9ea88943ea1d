package com.garlatec.android.datasource.dao.logging

import com.google.gson.l_2

/**
 * Holds one logged event as two l_2 values, data and common.
 */
data class RequestEvokedLogging(
    val data: l_2,
    val common: l_2,
)
