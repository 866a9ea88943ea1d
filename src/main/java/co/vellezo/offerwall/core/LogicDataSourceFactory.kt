/*
 * Builds a new LogicServiceAdapter on each invoke, wrapping the AdApi looked up under the empty
 * qualifier.
 */
package co.vellezo.offerwall.core

import co.vellezo.offerwall.common.di.AOServiceLocatorContext

internal class LogicDataSourceFactory : Function0<Any> {
    override fun invoke(): Any {
        return LogicServiceAdapter(
            AOServiceLocatorContext.serviceLocator.get(AdApi::class, "") as AdApi
        )
    }

    companion object {
        val INSTANCE: LogicDataSourceFactory = LogicDataSourceFactory()
    }
}
