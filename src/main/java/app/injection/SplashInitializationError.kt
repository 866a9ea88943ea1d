package app.injection

import com.garlatec.android.ui.activity.SplashActivity

/**
 * Shows why the splash's initialization failed (SplashErrorHandler2 picks the dialog for the
 * error). When the user asks to retry, the splash is recreated and initializes again; otherwise
 * it closes.
 */
suspend fun SplashActivity.showInitializationError(error: Throwable) {
    val retry = SplashErrorHandler2(error, this)()
    if (retry) {
        recreate()
    } else {
        finish()
    }
}

/**
 * Clears the signed-in account (tokens and the stored user) after the backend refused the
 * session (401), so the next initialization starts signed out.
 */
suspend fun SplashActivity.clearSignDataUseCase() {
    navigator.tokenRepository.clear()
    userSession.clear()
}
