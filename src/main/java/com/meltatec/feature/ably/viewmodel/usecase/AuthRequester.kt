/*
 * Suspends a caller until the sign-in screen reports back, then yields the signed-in user.
 * AuthResultCallback receives this requester and the continuation, and handles the result.
 */
package com.meltatec.feature.ably.viewmodel.usecase

import app.intent.action.IntentAction
import app.navigation.NavigationRequest
import kotlinx.coroutines.suspendCancellableCoroutine
import screen.ScreenContext
import user.UserSession

class AuthRequester(
    val userRepository: UserSession,
    val screenContext: ScreenContext,
) {

    /**
     * Emits a sign navigation request, and the coroutine stays suspended until the callback
     * resumes it with a user or cancels it.
     */
    suspend fun requestAuth(): com.meltatec.arch.user.entity.User = suspendCancellableCoroutine { continuation ->
        screenContext.emit(
            NavigationRequest(
                action = IntentAction.Sign,
                callback = AuthResultCallback(
                    authRequester = this@AuthRequester,
                    continuation = continuation,
                ),
            ),
        )
    }
}
