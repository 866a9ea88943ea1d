package app.ui

import kotlinx.coroutines.flow.StateFlow

/**
 * Implemented by an application that can slow the screen's timers down: while [enabled] is true,
 * countdowns tick at most once a second.
 */
interface FlowSource {
    val enabled: StateFlow<Boolean>
}
