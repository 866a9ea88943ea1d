/*
 * Known response failure whose HTTP code comes from the caller, not a fixed value.
 */
package com.garlatec.android.datasource.util

import com.garlatec.android.util.exception.RestError

class ResponseServerException(code: Int, detail: RestError?, cause: Throwable) : ResponseKnownException(code, detail, cause)
