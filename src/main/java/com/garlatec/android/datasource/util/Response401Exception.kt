/*
 * Known response failure with the HTTP code fixed at 401 and optional RestError detail.
 */
package com.garlatec.android.datasource.util

import com.garlatec.android.util.exception.RestError

class Response401Exception(detail: RestError?, cause: Throwable) : ResponseKnownException(401, detail, cause)
