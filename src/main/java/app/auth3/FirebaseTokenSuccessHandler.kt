/*
 * Resumes the waiting coroutine with the token from a GetTokenResult; when the token is null, this
 * handler leaves the continuation untouched.
 */
package app.auth3

import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation

class FirebaseTokenSuccessHandler(
    private val continuation: CancellableContinuation<String>
) : (Any?) -> Unit
{
        override fun invoke(result: Any?) {
            (result as com.google.firebase.auth.GetTokenResult).token?.let {
                if (continuation.isActive) {
                    continuation.resume(it)
                }
            }
        }
}
