package com.garlatec.android.datasource.util

import com.garlatec.android.util.exception.RestError

/**
 * Fixes httpCode at 405; detail may be null.
 */
class Response405Exception(detail: RestError?, cause: Throwable) : ResponseKnownException(405, detail, cause)
