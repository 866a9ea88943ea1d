package app.auth.ui

import f3.d0_2

/**
 * Suspending wrapper so d0_2.b can be passed as a suspend (d0_2) callback.
 */
suspend fun refreshSuspendLambda(it: d0_2) {
    d0_2.b(it)
}
