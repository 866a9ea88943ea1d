/*
 * Suspends until phoneEmptyFlow emits and returns that first value.
 */
package app.main

import kotlinx.coroutines.flow.first

suspend fun VerificationViewModel.awaitPhoneEmpty() =
    phoneEmptyFlow.first()
