/*
 * Sealed base for response failures, so direct subclasses must share this package and module.
 */
package com.garlatec.android.datasource.util

sealed class ResponseException(message: String, cause: Throwable): Exception(message, cause)
