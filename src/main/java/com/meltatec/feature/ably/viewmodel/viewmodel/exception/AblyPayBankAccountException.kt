/*
 * Singleton failure under NoDepositException, so it is also an OrderStartFailException and an
 * OrderException.
 */
package com.meltatec.feature.ably.viewmodel.viewmodel.exception

data object AblyPayBankAccountException : NoDepositException()
