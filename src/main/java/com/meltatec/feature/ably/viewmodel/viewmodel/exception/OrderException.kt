/*
 * Sealed root of these order failures; the optional cause goes to Exception and defaults to null.
 */
package com.meltatec.feature.ably.viewmodel.viewmodel.exception

sealed class OrderException(cause: Throwable? = null) : Exception(cause)
