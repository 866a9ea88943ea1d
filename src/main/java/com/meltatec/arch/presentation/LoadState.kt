package com.meltatec.arch.presentation

/**
 * How a screen's load stands: none running ([Idle]), loading ([Loading]), the last one done
 * ([Success]) or failed with [Error.throwable].
 */
sealed interface LoadState {
    data object Idle : LoadState
    data object Loading : LoadState
    data object Success : LoadState
    data class Error(val throwable: Throwable) : LoadState
}
