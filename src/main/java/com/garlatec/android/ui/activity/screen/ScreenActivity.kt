/*
 * Hosts a component screen built from two activity-scoped view models, one for content and one for
 * filters. On creation it finishes early when the screen name is empty; otherwise it logs a screen
 * view under that name. Each resume is forwarded to the view model. A restored result carrying a
 * "__TYPE" string turns the saved bundle into a fixed filter for that type, after which the screen
 * resets.
 */
package com.garlatec.android.ui.activity.screen

import android.os.Bundle
import androidx.activity.viewModels
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.component.screen.ComponentScreen
import app.effect3.NoOpStateCallback
import logging.ErrorLogger
import component.presentation.BaseScreenActivity
import app.assembly.ComponentScreenViewModel2
import app.assembly.ComponentScreenViewModel

class ScreenActivity : BaseScreenActivity() {
    private val viewModel by effectLazy(viewModels<ComponentScreenViewModel>(), NoOpStateCallback())
    private val filterViewModel by effectLazy(viewModels<ComponentScreenViewModel2>(), NoOpStateCallback())

    @Composable
    override fun renderContent(savedInstanceState: Bundle?) {
        val keys = ComponentScreenViewModel.KEYS
        ComponentScreen(
            filterViewModel,
            viewModel,
            Modifier,
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // An empty name is logged as a minor error and the activity closes without being tracked.
        if (viewModel.screenNameFlow.value.isEmpty()) {
            ErrorLogger.minorError(NullPointerException("$this screen_name is empty"))
            finish()
            // Returning here keeps the tracking call below from running with an empty name.
            return
        }
        viewModel.screenContext.tracker.trackScreen(
            this,
            viewModel.screenNameFlow.value,
            savedInstanceState != null,
        )
    }

    override fun onResume() {
        super.onResume()
        viewModel.onScreenResume()
    }

    override fun onStateRestored(
        saved: Bundle?,
        result: Bundle?,
    ) {
        // A result without a "__TYPE" string leaves the screen unchanged.
        val type =
            result?.getString("__TYPE") ?: return
        // A null saved bundle skips the update; for example, a bundle holding sort=price becomes
        // the map {sort=price}.
        saved?.run {
            keySet()?.associate { it to get(it) }
        }?.also {
            viewModel.updateSelectedIndex(null)
            viewModel.putFixedFilter(type, it)
            viewModel.reset()
        }
    }
}
