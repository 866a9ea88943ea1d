package com.meltatec.arch.user.usecase

import network.ApiProvider
import user.UserSession

/**
 * Turns on or off the event (marketing) push: the push agreement the night push rests on, which the
 * alarm screen turns on in place of the night push while push is off.
 */
class ToggleEventBeldeFenUseCase(
    apiProvider: ApiProvider,
    userSession: UserSession,
) {
    private val toggleBeldeFen = ToggleBeldeFenUseCase(apiProvider, userSession)

    suspend fun execute(allow: Boolean) = toggleBeldeFen.execute(allow)
}
