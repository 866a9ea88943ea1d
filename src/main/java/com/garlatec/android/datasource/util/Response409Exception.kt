package com.garlatec.android.datasource.util

import com.garlatec.android.util.exception.RestError

/**
 * Fixes httpCode at 409; detail may be null.
 */
class Response409Exception(detail: RestError?, cause: Throwable) : ResponseKnownException(409, detail, cause)
