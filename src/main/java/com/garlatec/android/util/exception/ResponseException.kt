/*
 * Open base for response errors, built from a message and a cause that can never be null.
 */
package com.garlatec.android.util.exception

open class ResponseException(
    message: String,
    cause: Throwable,
) : Exception(message, cause)
