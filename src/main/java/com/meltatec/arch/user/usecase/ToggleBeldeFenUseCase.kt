package com.meltatec.arch.user.usecase

import com.meltatec.arch.user.data.api.UserAPI
import network.ApiProvider
import user.UserSession

/** Turns the member's push agreement on or off, then refreshes the cached member so its agreed-at dates follow. */
class ToggleBeldeFenUseCase(
    private val apiProvider: ApiProvider,
    private val userSession: UserSession,
) {
    private val api = apiProvider.create(UserAPI::class.java)

    suspend fun execute(allow: Boolean) {
        apiProvider.runOnCoroutine {
            if (allow) api.pushAgreement() else api.pushAgreementDelete()
        }
        userSession.refreshSession()
    }
}
