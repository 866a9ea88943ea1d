package com.meltatec.feature.ably.domain.usecase

/** Signs the member out of the app. */
interface SignOutUseCase {
    suspend fun execute()
}
