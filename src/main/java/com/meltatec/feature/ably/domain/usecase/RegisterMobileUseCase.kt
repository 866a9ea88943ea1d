/*
 * Callers can call the use case like a function because `invoke` forwards its arguments to
 * `execute`, which is the only member an implementation must supply.
 */
package com.meltatec.feature.ably.domain.usecase

import auth.AuthContext

/** Registers the verified [phoneNumber] to the member's account. */
interface RegisterMobileUseCase {

    suspend fun execute(authContext: AuthContext, phoneNumber: String, isValidPhoneNumber: Boolean)

    suspend operator fun invoke(authContext: AuthContext, phoneNumber: String, isValidPhoneNumber: Boolean) =
        execute(authContext, phoneNumber, isValidPhoneNumber)
}
