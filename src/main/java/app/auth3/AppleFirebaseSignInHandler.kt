package app.auth3

import kotlinx.coroutines.CancellableContinuation

class AppleFirebaseSignInHandler(
    private val continuation: CancellableContinuation<String>
) : (Any?) -> Unit
{
        // If the result has no user, or the sign-in task is null, nothing happens; otherwise the token
        // step resumes continuation.
        override fun invoke(result: Any?) {
            (result as com.google.firebase.auth.AuthResult).user?.let {

                it.getIdToken(false)
                    ?.addOnSuccessListener(SuccessCallbackAdapter(FirebaseTokenSuccessHandler(continuation)))
                    ?.addOnFailureListener(AppleSignInFailureListener(continuation))
            }
        }
}
