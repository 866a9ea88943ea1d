/*
 * Supplies a ManagedSpan named LIKED_FOLDER, started from the fragment's performanceProvider, so
 * each invocation begins a new span.
 */
package app.injection2

import analytics.AnalyticsScreen
import app.tracing.ManagedSpan

internal class LikedFolderProvider(
    private val fragment: LikedFolderFragment
) : Function0<ManagedSpan> {
    override fun invoke(): ManagedSpan {
        val performanceProvider = fragment.performanceProvider
        val screen = AnalyticsScreen.MARKET_RANKING
        return performanceProvider.startSpan("LIKED_FOLDER")
    }
}
