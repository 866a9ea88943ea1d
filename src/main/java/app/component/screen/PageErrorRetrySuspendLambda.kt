package app.component.screen

import app.channel2.AnalyticsTracker
import app.paging.PagingState

/**
 * Calls [AnalyticsTracker.track] when the state is idle.
 */
suspend fun PageErrorRetrySuspendLambda(
    stateProvider: () -> AnalyticsTracker<*>,
) {
    // Does nothing unless the state is idle at the moment of the call.
    if (stateProvider().getEvents().value is PagingState.IdleState) {
        stateProvider().track()
    }
}
