/*
 * Watches a Boolean state built from the visibility state and scroll wrapper and drops every false
 * value. On each true value that remains, it runs ConfigSyncDependencies.sync unless the list's
 * title is already in LikeRegistry.entries, and then records that title there. Because the
 * registry is shared, screens are deduplicated across all collector instances.
 */
package app.goods2

import app.factory.NestedScrollWrapper
import app.functions.FlowOperators
import app.functions.FlowWrapper
import app.goods.carousel.GoodsListView
import app.goods.carousel.LikeRegistry
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import uistate.StateFactory
import tracking.EventTracker
import app.constants3.ViewSettings

class ScreenTrackingCollector(
    private val context: VisibilityState,
    private val eventSource: NestedScrollWrapper,
    private val screenInfo: GoodsListView,
    private val settings: ViewSettings,
    private val tracker: EventTracker
) {
    suspend fun collectScreens() {
        val sourceFlow: Flow<Boolean> = FlowOperators.adapt(
            StateFactory.observe(
                ButtonEnabledCheck(context, eventSource)
            )
        )

        // пропускаются только значения true
        val trueOnly: Flow<Boolean> = BooleanFilterFlow(sourceFlow)

        val wrapped: FlowWrapper<Boolean> = FlowWrapper(trueOnly)
        val collector = ScreenNameCollector(screenInfo, settings, tracker)
        wrapped.collect(collector)
    }

    private class ScreenNameCollector(
        private val screenInfo: GoodsListView,
        private val settings: ViewSettings,
        private val tracker: EventTracker
    ) : FlowCollector<Boolean> {
        // каждый экран обрабатывается только один раз
        private suspend fun emitOnce() {
            val screenName = screenInfo.title

            // Checked before syncing, so a repeated true value for a screen whose title is already
            // registered does nothing.
            if (LikeRegistry.entries.contains(screenName)) return

            ConfigSyncDependencies.sync(settings, tracker)

            // The title is added only after sync returns, so if sync throws, the title stays
            // unregistered and the next true value retries.
            LikeRegistry.entries.add(screenInfo.title)
        }

        /**
         * The value is ignored. After BooleanFilterFlow it is always true.
         */
        override suspend fun emit(value: Boolean) {
            emitOnce()
        }
    }

    private class BooleanFilterFlow(
        private val upstream: Flow<Boolean>
    ) : Flow<Boolean> {
        override suspend fun collect(collector: FlowCollector<Boolean>) {
            upstream.collect(BooleanFilterCollector(collector))
        }

        private class BooleanFilterCollector(
            private val downstream: FlowCollector<Boolean>
        ) : FlowCollector<Boolean> {
            override suspend fun emit(value: Boolean) {
                // For example, upstream values true, false, true reach downstream as true, true.
                if (value) downstream.emit(value)
            }
        }
    }
}
