package app.auth3

import com.google.firebase.auth.FirebaseAuth
import kotlinx.coroutines.CancellableContinuation

class AppleFirebaseSignInHandler(
    private val continuation: CancellableContinuation<String>
) : (Any?) -> Unit
{
        // If b() returns null, or the sign-in task is null, nothing happens; otherwise the token
        // step resumes continuation.
        override fun invoke(result: Any?) {
            (result as com.google.firebase.auth.AuthResult).b()?.let {

                FirebaseAuth.getInstance(k30.f_2.e(it.d)).b(it, false)
                    ?.addOnSuccessListener(SuccessCallbackAdapter(FirebaseTokenSuccessHandler(continuation)))
                    ?.addOnFailureListener(AppleSignInFailureListener(continuation))
            }
        }
}
