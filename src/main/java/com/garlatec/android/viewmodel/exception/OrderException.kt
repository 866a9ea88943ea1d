/*
 * Sealed, so subclasses stay in this module and package; cause defaults to null.
 */
package com.garlatec.android.viewmodel.exception

sealed class OrderException(cause: Throwable? = null) : Exception(cause)
