/*
 * Delivers the outcome of the Facebook login flow to a coroutine waiting for an access-token
 * string: cancel and error both become a UserCancelException tagged "facebook", with error keeping
 * the cause, and success yields the token text. Each path resumes only while the continuation is
 * still active, so a late or repeated callback is ignored.
 */
package app.auth3

import com.garlatec.android.util.exception.UserCancelException
import com.facebook.FacebookCallback
import com.facebook.FacebookException
import com.facebook.login.LoginResult
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.CancellableContinuation

class FacebookLoginCallback(
    private val continuation: CancellableContinuation<String>
) : FacebookCallback<LoginResult> {

    override fun onCancel() {
        timber.log.Timber.d("onCancel")
        if (continuation.isActive) {
            continuation.resumeWithException(UserCancelException("facebook"))
        }
    }

    override fun onError(error: FacebookException) {
        timber.log.Timber.e(error)
        if (continuation.isActive) {
            continuation.resumeWithException(UserCancelException("facebook", error))
        }
    }

    override fun onSuccess(result: LoginResult) {
        timber.log.Timber.d("onSuccess ${result.accessToken}")
        if (continuation.isActive) {
            continuation.resume(result.accessToken.token)
        }
    }
}
