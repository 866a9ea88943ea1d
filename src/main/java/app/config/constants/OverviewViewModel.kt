/*
 * Loads overview data for a screen into two state flows that the UI collects. On construction,
 * refreshState launches two separate coroutines on the screen context. One fetches the category
 * list inside a trace bound to the performance span and finishes that span once the state is set.
 * The other fetches icon items with no tracing. Each coroutine replaces its whole state with a
 * holder built by its factory, and failures go to different handlers, so only a category failure
 * shows an error dialog.
 */
package app.config.constants

import analytics.AnalyticsScreen
import ads.AdDisplayTracker.CalbeTorEventStateFactory
import app.coroutine.launchWithHandler
import app.overview2.OverviewCategoryHolder as OverviewCategoryState
import app.overview2.OverviewCategoryHolder.OverviewCategoryHolderFactory as OverviewCategoryStateFactory
import app.overview2.OverviewIconHolder as OverviewIconSummaryState
import app.overview2.OverviewIconHolder.OverviewIconHolderFactory as OverviewIconSummaryStateFactory
import app.repository.SyncRepository2
import app.tracing.SpanProvider
import app.tracing.trace as performResourceTrace
import app.tracing.contextOf as traceContext
import com.meltatec.arch.ad.dto.CalbeTorLoadInfo
import com.meltatec.feature.ably.domain.dto.overview.OverviewCategory
import com.meltatec.feature.ably.domain.dto.overview.OverviewIcon
import com.meltatec.feature.ably.domain.entity.ad.calbetor.AblyCalbeTorSlotID
import com.meltatec.util.entity.logging.LoggableItem
import dagger.assisted.Assisted
import dagger.assisted.AssistedInject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import screen.ScreenContext
import screen.ScreenViewModel

class OverviewViewModel @AssistedInject constructor(
    @Assisted screenContext: ScreenContext,
    private val overviewRepository: SyncRepository2,
    private val calbeTorEventStateFactory: CalbeTorEventStateFactory,
    private val overviewCategoryStateFactory: OverviewCategoryStateFactory,
    private val overviewIconSummaryStateFactory: OverviewIconSummaryStateFactory,
    performanceProvider: SpanProvider,
) : ScreenViewModel(screenContext) {

    /**
     * Both states start from holders built on empty lists, so collectors get a value before any
     * load completes.
     */
    private val mutableCategoryState = MutableStateFlow(overviewCategoryStateFactory.create(emptyList()))
    val categoryState: StateFlow<OverviewCategoryState> = mutableCategoryState.asStateFlow()
    private val mutableIconSummaryState = MutableStateFlow(overviewIconSummaryStateFactory.create(emptyList()))
    val iconSummaryState: StateFlow<OverviewIconSummaryState> = mutableIconSummaryState.asStateFlow()

    /**
     * Each launch has its own error handler, so a category failure and an icon failure are
     * reported in different ways.
     */
    private fun refreshState() {
        screenContext.launchWithHandler(
            context = traceContext(performanceTracker),
            block = {
                val categoryList = performResourceTrace("getCategoryIndexList", "resource") {
                    // The repository result is cast to category items; the timed trace covers only
                    // this fetch, not the building of the state.
                    @Suppress("UNCHECKED_CAST")
                    (overviewRepository.clearCache() as List<LoggableItem<OverviewCategory>>)
                }
                val newState = overviewCategoryStateFactory.create(categoryList)
                mutableCategoryState.value = newState
                performanceTracker.finish()
            },
            onError = CategoryErrorHandler(this),
        )

        // This launch gets no trace context, so the icon fetch is not timed under the span, and
        // its errors are only logged.
        screenContext.launchWithHandler(
            block = {
                @Suppress("UNCHECKED_CAST")
                val overviewIconList = overviewRepository.refresh() as List<LoggableItem<OverviewIcon>>
                val newState = overviewIconSummaryStateFactory.create(overviewIconList)
                mutableIconSummaryState.value = newState
            },
            onError = LogOnlyErrorHandler(),
        )
    }

    private val analyticsScreen = AnalyticsScreen.MARKET_RANKING

    // region Performance
    val performanceTracker = performanceProvider.startSpan("OVERVIEW")
    // endregion

    val calbeTorRepository =
        calbeTorEventStateFactory.create(CalbeTorLoadInfo(AblyCalbeTorSlotID.OVERVIEW_TOP_BANNER_1.value))

    /**
     * This init must stay after performanceTracker and calbeTorRepository: properties initialize
     * in declaration order, and refreshState reads performanceTracker, which would still be null
     * if init ran earlier.
     */
    init {
        refreshState()
    }
}
