/*
 * Singleton data object error case extending NoDepositException, carrying no fields.
 */
package com.meltatec.feature.ably.viewmodel.viewmodel.exception

data object NoDepositPhoneNumberException: NoDepositException()
