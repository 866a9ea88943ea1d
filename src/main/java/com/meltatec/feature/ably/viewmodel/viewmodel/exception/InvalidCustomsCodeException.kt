/*
 * Singleton OrderStartFailException case with no cause, so its message is null.
 */
package com.meltatec.feature.ably.viewmodel.viewmodel.exception

data object InvalidCustomsCodeException : OrderStartFailException()
