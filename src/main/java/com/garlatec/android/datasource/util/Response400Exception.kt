package com.garlatec.android.datasource.util

import com.garlatec.android.util.exception.RestError

/**
 * Fixes httpCode at 400; detail may be null.
 */
class Response400Exception(detail: RestError?, cause: Throwable) : ResponseKnownException(400, detail, cause)
