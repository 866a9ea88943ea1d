/*
 * Routes the Amplitude SDK's log messages into Timber, each level to its matching Timber call
 * under one tag.
 */
package app.analytics3

import com.amplitude.common.Logger
import timber.log.Timber

internal class AmplitudeLogger : Logger {
    /**
     * Starts at DEBUG, but the methods below log whatever the mode is.
     */
    override var logMode = Logger.LogMode.DEBUG

    override fun error(message: String) {
        Timber.tag(TAG).e(message)
    }

    override fun debug(message: String) {
        Timber.tag(TAG).d(message)
    }

    override fun info(message: String) {
        Timber.tag(TAG).i(message)
    }

    override fun warn(message: String) {
        Timber.tag(TAG).w(message)
    }

    private companion object {
        private const val TAG = "Amplitude"
    }
}
