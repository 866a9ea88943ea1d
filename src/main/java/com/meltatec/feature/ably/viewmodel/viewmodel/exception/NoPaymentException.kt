/*
 * Singleton order-start failure; since only one instance exists, compare it with == or an is
 * check.
 */
package com.meltatec.feature.ably.viewmodel.viewmodel.exception

data object NoPaymentException : OrderStartFailException()
