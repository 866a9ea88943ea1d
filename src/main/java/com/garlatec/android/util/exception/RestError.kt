package com.garlatec.android.util.exception

/**
 * Code may be absent, but a message is always required.
 */
data class RestError(
    val code: String?,
    val message: String,
)
