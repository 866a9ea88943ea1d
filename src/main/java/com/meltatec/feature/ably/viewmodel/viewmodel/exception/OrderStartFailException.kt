/*
 * Sealed middle layer that calls OrderException with no arguments, so its subclasses are
 * constructed without a cause.
 */
package com.meltatec.feature.ably.viewmodel.viewmodel.exception

sealed class OrderStartFailException : OrderException()
