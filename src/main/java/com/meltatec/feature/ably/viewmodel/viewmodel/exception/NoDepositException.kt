/*
 * Sealed subgroup of OrderStartFailException that lets handlers catch its data-object cases with
 * one type check.
 */
package com.meltatec.feature.ably.viewmodel.viewmodel.exception

sealed class NoDepositException : OrderStartFailException()
