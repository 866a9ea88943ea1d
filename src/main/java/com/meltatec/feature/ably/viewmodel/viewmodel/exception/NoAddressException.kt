/*
 * Singleton order-start failure directly under OrderStartFailException, carrying no message and no
 * cause.
 */
package com.meltatec.feature.ably.viewmodel.viewmodel.exception

data object NoAddressException : OrderStartFailException()
