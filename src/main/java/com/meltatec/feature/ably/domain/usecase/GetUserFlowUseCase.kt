package com.meltatec.feature.ably.domain.usecase

import com.meltatec.arch.user.entity.User
import kotlinx.coroutines.flow.Flow
import user.UserSession

/** The signed-in member, emitted again whenever it changes. */
class GetUserFlowUseCase(private val userSession: UserSession) {

    operator fun invoke(): Flow<User> = userSession.observeUser()
}
