/*
 * Sealed root of order-start failures, throwable because it extends Exception.
 */
package com.garlatec.android.viewmodel.exception

sealed class OrderStartFailException : Exception()
