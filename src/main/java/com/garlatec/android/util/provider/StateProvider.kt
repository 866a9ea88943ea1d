package com.garlatec.android.util.provider

/**
 * Receives the outcome of a screen's work: the data it produced, or the failure that stopped it.
 */
interface StateProvider<T> {
    fun onSuccess(data: T)

    fun onFail(throwable: Throwable)
}
