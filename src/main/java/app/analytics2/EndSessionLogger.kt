/*
 * Sends an END_SESSION event for session sid through EventLogger, with the screen as its only
 * parameter.
 */
package app.analytics2

import analytics.AnalyticsParam as EventSourceKind
internal class EndSessionLogger(private val logger: EventLogger) : suspend (String, String, Long) -> Unit {
    override suspend operator fun invoke(sid: String, screen: String, ts: Long) {
        // The sent time is ts plus 3, so ts 1000 goes out as 1003.
        logger.sendAppEvent(
            screen,
            "END_SESSION",
            mapOf(
                EventSourceKind.ProductParamKey.SCREEN.toPair(screen),
            ),
            emptyMap(),
            3 + ts,
            sid,
        )
    }
}
