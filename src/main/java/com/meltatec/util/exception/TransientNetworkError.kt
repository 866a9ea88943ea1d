package com.meltatec.util.exception

import java.io.IOException

/**
 * True for a failure of the connection itself (no network, unknown host, timeout, reset): an
 * IOException, or one found among the causes. Server replies with an error status are not.
 */
val Throwable.isTransientNetworkError: Boolean
    @JvmName("isTransientNetworkErrorProperty")
    get() = generateSequence(this) { it.cause }.take(10).any { it is IOException }

fun Throwable.isTransientNetworkError(): Boolean = isTransientNetworkError
