/*
 * Known response failure with the HTTP code fixed at 403 and optional RestError detail.
 */
package com.garlatec.android.datasource.util

import com.garlatec.android.util.exception.RestError

class Response403Exception(detail: RestError?, cause: Throwable) : ResponseKnownException(403, detail, cause)
