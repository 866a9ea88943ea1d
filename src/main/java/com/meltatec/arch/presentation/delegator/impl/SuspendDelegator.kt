/*
 * Counts the delegate calls still running and mirrors in loading whether that count is above zero.
 */
package com.meltatec.arch.presentation.delegator.impl

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update

/** Runs suspending work for a screen and tells whether any of it is still running. */
class SuspendDelegator {

    private val running = MutableStateFlow(0)
    private val loadingFlow = MutableStateFlow(false)

    val loading: StateFlow<Boolean> = loadingFlow.asStateFlow()

    fun loadingState(): StateFlow<Boolean> = loading

    /**
     * The finally step lowers the count even when block throws. With two overlapping calls the
     * count goes 1, 2, 1, 0, and loading turns false only at 0.
     */
    suspend fun <T> delegate(block: suspend () -> T): T {
        running.update { it + 1 }
        loadingFlow.value = true
        try {
            return block()
        } finally {
            running.update { it - 1 }
            loadingFlow.value = running.value > 0
        }
    }
}
