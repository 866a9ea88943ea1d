package com.garlatec.android.datasource.util

import com.garlatec.android.util.exception.RestError

/**
 * Fixes httpCode at 404; detail may be null.
 */
class Response404Exception(detail: RestError?, cause: Throwable) : ResponseKnownException(404, detail, cause)
