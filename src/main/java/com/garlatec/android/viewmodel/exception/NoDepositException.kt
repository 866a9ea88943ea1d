/*
 * Groups no-deposit failures as a sealed kind of order-start failure.
 */
package com.garlatec.android.viewmodel.exception

sealed class NoDepositException : OrderStartFailException()
