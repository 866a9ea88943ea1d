/*
 * Response error holding a status code, plus an optional RestError detail and an optional error
 * body string.
 */
package com.garlatec.android.util.exception

class ResponseKnownException(
    val statusCode: Int,
    val detail: RestError?,
    val errorBody: String?,
    message: String,
    cause: Exception,
) : ResponseException(message, cause)
