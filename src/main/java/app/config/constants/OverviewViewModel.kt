package app.config.constants

import analytics.AnalyticsScreen
import app.coroutine.launchWithHandler
import app.overview2.OverviewCategoryState
import app.overview2.OverviewCategoryState.OverviewCategoryStateFactory
import app.overview2.OverviewIconSummaryState
import app.overview2.OverviewIconSummaryState.OverviewIconSummaryStateFactory
import app.repository.SyncRepository
import app.tracing.SpanProvider
import app.tracing.performResourceTrace
import app.tracing.traceContext
import com.meltatec.arch.ad.dto.CalbeTorLoadInfo
import com.meltatec.feature.ably.domain.entity.ad.calbetor.AblyCalbeTorSlotID
import dagger.assisted.Assisted
import dagger.assisted.AssistedInject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import calbetor.CalbeTorEventState.CalbeTorEventStateFactory
import screen.ScreenContext
import screen.ScreenViewModel

class OverviewViewModel @AssistedInject constructor(
    @Assisted screenContext: ScreenContext,
    private val overviewRepository: SyncRepository,
    private val calbeTorEventStateFactory: CalbeTorEventStateFactory,
    private val overviewCategoryStateFactory: OverviewCategoryStateFactory,
    private val overviewIconSummaryStateFactory: OverviewIconSummaryStateFactory,
    performanceProvider: SpanProvider,
) : ScreenViewModel(screenContext) {

    /**
     * Seeded with empty lists so collectors have a state before the first load finishes.
     */
    private val mutableCategoryState = MutableStateFlow(overviewCategoryStateFactory.create(emptyList()))
    val categoryState: StateFlow<OverviewCategoryState> = mutableCategoryState.asStateFlow()
    private val mutableIconSummaryState = MutableStateFlow(overviewIconSummaryStateFactory.create(emptyList()))
    val iconSummaryState: StateFlow<OverviewIconSummaryState> = mutableIconSummaryState.asStateFlow()

    private fun refreshState() {
        // The two loads run separately: a category failure shows a dialog, while an icon failure
        // is only logged.
        screenContext.launchWithHandler(
            coroutineContext = traceContext(performanceTracker),
            block = {
                val categoryList = performResourceTrace("getCategoryIndexList", "resource") {
                    // Its result is the list the category state is built from.
                    overviewRepository.clearCache()
                }
                val newState = overviewCategoryStateFactory.create(categoryList)
                mutableCategoryState.value = newState
                performanceTracker.finish()
            },
            errorHandler = CategoryErrorHandler(this),
        )

        screenContext.launchWithHandler(
            block = {
                val overviewIconList = overviewRepository.refresh()
                val newState = overviewIconSummaryStateFactory.create(overviewIconList)
                mutableIconSummaryState.value = newState
            },
            errorHandler = LogOnlyErrorHandler(),
        )
    }

    private val analyticsScreen = AnalyticsScreen.MARKET_RANKING

    // region Performance
    private val performanceTracker = performanceProvider.startSpan("OVERVIEW")
    // endregion

    private val calbeTorRepository =
        calbeTorEventStateFactory.create(CalbeTorLoadInfo(AblyCalbeTorSlotID.OVERVIEW_TOP_BANNER_1.value))

    /**
     * Keep this block last. Property initializers run in textual order, and refreshState reads
     * performanceTracker, which would still be null if init came earlier.
     */
    init {
        refreshState()
    }
}
