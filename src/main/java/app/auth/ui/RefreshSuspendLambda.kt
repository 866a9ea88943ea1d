package app.auth.ui

import androidx.compose.ui.focus.FocusRequester

/**
 * Suspending wrapper so FocusRequester.b can be passed as a suspend (FocusRequester) callback.
 */
suspend fun refreshSuspendLambda(it: FocusRequester) {
    it.requestFocus()
}
