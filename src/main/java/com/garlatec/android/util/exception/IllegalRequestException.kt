/*
 * Response error subtype that needs both a message and a non-null cause.
 */
package com.garlatec.android.util.exception

class IllegalRequestException(
    message: String,
    cause: Throwable,
) : ResponseException(message, cause)
