/*
 * Turns the saved "url" entry into a boolean StateFlow that tells whether any configured regex
 * keyword is found in it; the flow starts as false and stays active five seconds after its last
 * subscriber leaves.
 */
package com.meltatec.feature.ably.viewmodel.viewmodel

import androidx.lifecycle.SavedStateHandle
import com.meltatec.arch.presentation.viewmodel.BaseViewModel
import com.meltatec.arch.presentation.viewmodel.ScreenContext
import com.meltatec.feature.ably.domain.repository.ConfigRepository
import com.meltatec.feature.ably.viewmodel.state.timer.TicketTimerState
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn

class AblyWebViewModel(
    savedStateHandle: SavedStateHandle,
    private val configRepository: ConfigRepository,
    val ticketTimerState: TicketTimerState,
    screenContext: ScreenContext
): BaseViewModel(screenContext) {
    /**
     * Emits null until "url" is set, which keeps matchFlow false.
     */
    private val urlState = savedStateHandle.getStateFlow<String?>("url", null)
    /**
     * The patterns are compiled once, on the first url check.
     */
    private val keywords by lazy { configRepository.keywords.map { Regex(it) } }
    // true when the current url matches any of the configured patterns
    val matchFlow = urlState.map { url ->
        url != null && keywords.any { it.containsMatchIn(url) }
    }.stateIn(screenContext, SharingStarted.WhileSubscribed(5000), false)
}
