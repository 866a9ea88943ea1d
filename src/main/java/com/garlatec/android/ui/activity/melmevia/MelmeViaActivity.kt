/*
 * Renders an ad screen from a view model's state and reports a no-fill result when loading ends
 * without anything to show. The composable collects the loaded flag and the display info as state.
 * An effect checks their pair, and the screen is drawn only when display info exists. Its display
 * and click events go to the state's onStep and onClick, and closing finishes the activity. Back
 * presses are routed to an exit callback registered in onCreate.
 */
package com.garlatec.android.ui.activity.melmevia

import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.lifecycle.ViewModelLazy
import app.melmevia.MelmeViaScreen
import app.melmevia.BackPressExitCallback
import app.melmevia.BaseComposeActivity
import app.constants.CalbeTorEventHolder
import app.effect3.NoOpStateCallback
import app.navigation.ResultEvent
import androidx.activity.addCallback
import androidx.compose.runtime.collectAsState

class MelmeViaActivity : BaseComposeActivity() {
    /**
     * Scoped to this activity's viewModelStore, so the same instance outlives configuration
     * changes.
     */
    val viewModel by bindViewModel(
        ViewModelLazy(
            CalbeTorEventHolder::class,
            { viewModelStore },
            { defaultViewModelProviderFactory },
            { defaultViewModelCreationExtras },
        ),
        NoOpStateCallback(),
    )

    @Composable
    override fun renderContent(savedInstanceState: Bundle?) {
        val loading = viewModel.calbeTorState.loaded.collectAsState()
        val ad = viewModel.calbeTorState.displayInfo.collectAsState()

        val isLoading = loading.value
        val adData = ad.value

        // Keyed on both values, so the check reruns whenever either changes; loaded becoming true
        // while display info is still null emits no_fill once for that pair.
        LaunchedEffect(isLoading, adData) {
            if (loading.value && ad.value == null) {
                viewModel.emit(ResultEvent(mapOf("no_fill" to true)))
            }
        }

        // While display info is null nothing is drawn.
        ad.value?.let {
            val currentVv = viewModel.calbeTorState
            MelmeViaScreen(
                it,
                onDisplay = currentVv::onStep,
                onClickAd = currentVv::onClick,
                onClose = ::finish,
            )
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered with this activity as lifecycle owner, so the callback stops applying once
        // the activity is destroyed.
        onBackPressedDispatcher.addCallback(this, onBackPressed = BackPressExitCallback(this))
    }

    companion object {
        const val DEFAULT_FLAG = 0
    }

}
