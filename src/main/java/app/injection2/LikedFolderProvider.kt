package app.injection2

import analytics.AnalyticsScreen
import app.tracing.SpanProvider

internal class LikedFolderProvider(
    private val fragment: LikedFolderFragment
) : Function0<SpanProvider> {
    override fun invoke(): SpanProvider {
        val performanceProvider = fragment.performanceProvider
        val screen = AnalyticsScreen.MARKET_RANKING
        // Each call starts a new trace named LIKED_FOLDER and hands it to the caller.
        return performanceProvider.startTrace("LIKED_FOLDER")
    }
}
