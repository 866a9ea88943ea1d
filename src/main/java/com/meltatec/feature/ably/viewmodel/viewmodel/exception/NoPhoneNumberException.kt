/*
 * Singleton OrderStartFailException case, matched by an is check in a when over the sealed
 * hierarchy.
 */
package com.meltatec.feature.ably.viewmodel.viewmodel.exception

data object NoPhoneNumberException : OrderStartFailException()
