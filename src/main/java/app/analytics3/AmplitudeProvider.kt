/*
 * Hands the SDK one logger, created on the first request and reused for every client passed in.
 */
package app.analytics3

import com.amplitude.common.Logger
import com.amplitude.core.Amplitude
import com.amplitude.core.LoggerProvider

internal class AmplitudeProvider : LoggerProvider {
    private val amplitudeLogger: Lazy<Logger> = lazy { AmplitudeLogger() }

    override fun getLogger(amplitude: Amplitude): Logger = amplitudeLogger.value
}
