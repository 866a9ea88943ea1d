package com.meltatec.arch.user.usecase

import com.meltatec.arch.user.data.api.UserAPI
import network.ApiProvider
import user.UserSession

/** Turns the member's text-message (SMS) agreement on or off, then refreshes the cached member so its agreed-at dates follow. */
class ToggleSmsAllowUseCase(
    private val apiProvider: ApiProvider,
    private val userSession: UserSession,
) {
    private val api = apiProvider.create(UserAPI::class.java)

    suspend fun execute(allow: Boolean) {
        apiProvider.runOnCoroutine {
            if (allow) api.smsAgreement() else api.smsAgreementDelete()
        }
        userSession.refreshSession()
    }
}
