/*
 * Flow error handler that logs the error's message at info level. It emits nothing to the given
 * collector.
 */
package co.vellezo.offerwall.base.ui

import co.vellezo.offerwall.common.log.AOLogger

import kotlinx.coroutines.flow.FlowCollector

internal class ErrorLogger {

    suspend operator fun invoke(collector: FlowCollector<*>, error: Throwable) {
        error.apply { AOLogger.i("getPackage error: $message") }
    }
}
