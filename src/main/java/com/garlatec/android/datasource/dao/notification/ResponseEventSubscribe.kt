/*
 * Pairs a non-null Boolean subscription flag with a non-null message string.
 */
package com.garlatec.android.datasource.dao.notification

data class ResponseEventSubscribe(
    val isSubscribed: Boolean,
    val message: String,
)
