/*
 * Response failure that carries an HTTP code and optional RestError detail, and writes both on
 * separate lines of the message.
 */
package com.garlatec.android.datasource.util

import com.garlatec.android.util.exception.RestError

open class ResponseKnownException(
    val httpCode: Int,
    val detail: RestError?,
    cause: Throwable
) : ResponseException("\nhttpCode: $httpCode\ndetail: $detail", cause)
