package co.vellezo.offerwall.core

import co.vellezo.offerwall.common.di.AOServiceLocatorContext

internal class LogicListServiceFactory : () -> LogicListService {
    /**
     * Builds a new service per call from the locator's LogicListApi binding.
     */
    override fun invoke(): LogicListService =
        LogicListService(
            AOServiceLocatorContext.serviceLocator.get(LogicListApi::class, "") as LogicListApi,
        )

    companion object { val instance = LogicListServiceFactory() }
}
