package co.vellezo.offerwall.base.ui

import co.vellezo.offerwall.common.log.AOLogger
import kotlinx.coroutines.flow.FlowCollector

/** Logs errors raised while observing install packages. */
internal class PackageErrorLogger : suspend (FlowCollector<String>, Throwable) -> Unit {

    /**
     * With catch, the flow completes after an upstream error, so no later packages are forwarded.
     * The collector receives nothing, so nothing is emitted in the error's place.
     */
    override suspend operator fun invoke(collector: FlowCollector<String>, error: Throwable) {
        AOLogger.i("getPackage error: ${error.message}") // can be null
    }
}
