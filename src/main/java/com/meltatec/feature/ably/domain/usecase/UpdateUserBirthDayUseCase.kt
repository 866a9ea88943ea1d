package com.meltatec.feature.ably.domain.usecase

import java.util.Date
import user.UserSession

/** Saves the member's date of birth (null clears it). */
class UpdateUserBirthDayUseCase(private val userSession: UserSession) {

    suspend fun execute(birthDay: Date?) = userSession.updateBirthday(birthDay)

    suspend operator fun invoke(birthDay: Date?) = execute(birthDay)
}
