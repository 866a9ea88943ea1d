package app.analytics3

import app.analytics.core.AmplitudeEvent
import app.logging.EventLogger

internal class AmplitudeProvider : EventLogger.Provider {
    private val amplitudeLogger: Lazy<EventLogger> = lazy { AmplitudeLogger() }

    /**
     * One logger is created on first request and shared, whatever event is passed.
     */
    override fun getLogger(amplitude: AmplitudeEvent): EventLogger = amplitudeLogger.value
}
