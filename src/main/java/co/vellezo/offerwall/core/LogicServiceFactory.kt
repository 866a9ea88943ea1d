/*
 * Holds a lambda that fetches AdApi from the service locator and wraps it in a new impression
 * handler per call.
 */
package co.vellezo.offerwall.core

import co.vellezo.offerwall.common.di.AOServiceLocatorContext

internal object LogicServiceFactory {
    val instance = {
        val service = AOServiceLocatorContext.serviceLocator.get<AdApi>()
        ImpressionRequestHandler(service)
    }
}
