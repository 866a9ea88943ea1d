/*
 * Decides how the splash screen reacts to a startup error, either returning a Boolean from a
 * dialog or suspending until cancelled. A 401 response clears sign data and returns true. Other
 * known responses and connect or timeout failures show the unstable-server dialog,
 * AppMustUpdateException offers an update or a fallback, and anything else shows the
 * unstable-internet dialog. The checks run in that order, so a ResponseKnownException never
 * reaches the later branches.
 */
package app.injection

import android.content.ActivityNotFoundException
import app.activity.AppUpdateManager
import app.activity.IntentLauncher
import app.dialog.CoroutineDialog
import app.navigation.NavigationRequest
import com.garlatec.android.util.exception.AppMustUpdateException
import com.garlatec.android.util.exception.ResponseKnownException
import com.garlatec.android.R
import com.garlatec.android.ui.activity.SplashActivity
import java.net.ConnectException
import java.net.SocketTimeoutException
import kotlinx.coroutines.awaitCancellation

class SplashErrorHandler2(
    private val error: Throwable,
    private val activity: SplashActivity,
) {
    suspend operator fun invoke(): Boolean {
        if (error is ResponseKnownException) {
            // A 401 shows no dialog: stored sign data is cleared and true is returned at once.
            return if (error.statusCode == 401) {
                activity.clearSignDataUseCase()
                true
            } else {
                // Any other known response status gets the unstable-server dialog, and its show()
                // result is returned.
                CoroutineDialog(activity).run {
                    setCancelable(false)
                    dialogBuilder.setTitle(R.string.arch_splash_unstable_server_title)
                    dialogBuilder.setMessage(R.string.arch_splash_unstable_server_message)
                    setPositiveButton(R.string.ok)
                    show()
                }
            }
        }
        // Connection and timeout failures reuse the same server dialog that non-401 responses get.
        if (error is ConnectException || error is SocketTimeoutException) {
            return CoroutineDialog(activity).run {
                setCancelable(false)
                dialogBuilder.setTitle(R.string.arch_splash_unstable_server_title)
                dialogBuilder.setMessage(R.string.arch_splash_unstable_server_message)
                setPositiveButton(R.string.ok)
                show()
            }
        }
        return if (error is AppMustUpdateException) {
            val result = CoroutineDialog(activity).run {
                setCancelable(false)
                setMessage(error.contents)
                setPositiveButton(R.string.arch_update)
                dialogBuilder.setNegativeButton(error.fallbackButtonTitle, null)
                show()
            }
            // When show() yields true, an in-app update is tried first.
            if (result) {
                // 인앱 업데이트 시도
                try {
                    // After starting the update this suspends until cancelled, so it never returns
                    // normally; only an ActivityNotFoundException yields false, after the store
                    // listing is opened.
                    AppUpdateManager(activity).startUpdate(1)
                    awaitCancellation()
                } catch (e: ActivityNotFoundException) {
                    // 앱 업데이트가 불가능한 경우 playstore 이동
                    IntentLauncher.openPlayStore(activity, activity.packageName)
                    false
                }
            } else {
                // Declining opens the fallback deep link if one is set, then finishes the activity
                // and suspends until cancelled, so nothing is returned.
                error.fallbackUrl?.let { fallbackUrl ->
                    IntentLauncher.launchEffect(activity, NavigationRequest.fromDeeplink(fallbackUrl))
                }
                // 이후 로직 진행하지 않음
                activity.finish()
                awaitCancellation()
            }
        } else {
            // Every other error falls through to the unstable-internet dialog, the only one with a
            // Cancel button.
            CoroutineDialog(activity).run {
                setCancelable(false)
                dialogBuilder.setTitle(R.string.arch_unstable_internet_title)
                dialogBuilder.setMessage(R.string.arch_unstable_internet_message)
                setPositiveButton(R.string.ok)
                setNegativeButton(R.string.cancel)
                show()
            }
        }
    }
}
