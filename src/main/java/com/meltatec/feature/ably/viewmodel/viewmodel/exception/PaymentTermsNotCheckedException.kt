/*
 * Singleton OrderStartFailException case with a null message, so any displayed text must come from
 * the handler.
 */
package com.meltatec.feature.ably.viewmodel.viewmodel.exception

data object PaymentTermsNotCheckedException : OrderStartFailException()
