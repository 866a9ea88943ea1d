/*
 * Handles a splash failure by logging the error, then closing the splash activity.
 */
package app.injection

import logging.ErrorLogger
import com.garlatec.android.ui.activity.SplashActivity

internal class SplashErrorHandler(private val activity: SplashActivity) : (Throwable) -> Unit {
    override fun invoke(e: Throwable) {
        ErrorLogger.instance.e(e)
        activity.finish()
    }
}
