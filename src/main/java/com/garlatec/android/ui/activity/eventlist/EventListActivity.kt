/*
 * Hosts the coupon-and-event list screen inside an inset-aware container, feeding it a
 * PromotionViewModel and its event list. On creation it binds the view model's screen tracker to
 * the event-list analytics screen and then sends a page view through that tracker. When the user
 * changes, the view model reloads.
 */
package com.garlatec.android.ui.activity.eventlist

import analytics.AnalyticsScreen
import android.os.Bundle
import androidx.activity.viewModels
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.meltatec.arch.user.entity.User
import com.garlatec.android.R
import app.ui2.InsetAwareContainer
import app.ui.ably.EventListBaseActivity
import app.eventlist.EventListScreenRoot
import io.sentry.compose.SentryModifier
import app.main.PromotionViewModel
import tracking.sendPageView
import app.effect3.NoOpStateCallback
import io.sentry.compose.SentryModifier.sentryTag
import androidx.compose.ui.Modifier
import androidx.compose.foundation.lazy.rememberLazyListState

class EventListActivity : EventListBaseActivity() {

    val viewModel: PromotionViewModel by effectLazy(viewModels<PromotionViewModel>(), NoOpStateCallback())

    @Composable
    override fun renderContent(bundle: Bundle?) {
        InsetAwareContainer(
            title = stringResource(R.string.coupon_and_event)
        ) { padding ->
            EventListScreenRoot(viewModel, viewModel.eventList, Modifier.sentryTag("Content"), rememberLazyListState(), false)
        }
    }

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        // The last argument is true only when the activity is recreated from a saved bundle, so
        // binding happens on both fresh and restored starts.
        viewModel.screenContext.screenTracker.bindScreen(this, AnalyticsScreen.EVENT_LIST, bundle != null)
        // Runs after bindScreen, so the page view goes out for the screen just bound.
        sendPageView(viewModel.screenContext.screenTracker)
    }

    override fun onUserChanged(user: User) {
        super.onUserChanged(user)
        // Runs after the base handling, so the list reloads for the new user.
        viewModel.reload()
    }
}
