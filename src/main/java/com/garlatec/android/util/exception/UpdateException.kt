/*
 * Sealed base that carries only a message, so its subclasses must be in this package and module.
 */
package com.garlatec.android.util.exception

sealed class UpdateException(message: String) : Exception(message)
