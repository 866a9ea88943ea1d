/*
 * Turns an activity result into the outcome of AuthRequester.requestAuth: RESULT_OK resumes the
 * waiting coroutine with the session's current user, and any other result cancels it.
 */
package com.meltatec.feature.ably.viewmodel.usecase

import android.app.Activity
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation

class AuthResultCallback<O>(
    val authRequester: AuthRequester,
    val continuation: CancellableContinuation<com.meltatec.arch.user.entity.User>,
) : ActivityResultCallback<O> {
    override fun onActivityResult(result: O) {
        // A non-null result of another type makes this cast throw, and a null result takes the
        // cancel branch.
        val activityResult = result as ActivityResult?
        if (activityResult?.resultCode == Activity.RESULT_OK) {
            val user = authRequester.userRepository.getCurrentUser()
                ?: throw NullPointerException("cachedUser == null")
            continuation.resume(user)
        } else {
            // Cancelling makes the suspended requestAuth call throw a CancellationException
            // instead of returning a user.
            continuation.cancel()
        }
    }
}
