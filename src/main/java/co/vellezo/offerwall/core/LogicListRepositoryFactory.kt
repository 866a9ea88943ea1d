/*
 * Builds a LogicListRepository around the LogicListService bound in the locator under the empty
 * name.
 */
package co.vellezo.offerwall.core

import co.vellezo.offerwall.common.di.AOServiceLocatorContext

internal class LogicListRepositoryFactory : () -> LogicListRepository {
    override fun invoke(): LogicListRepository =
        LogicListRepository(
            AOServiceLocatorContext.serviceLocator.get(LogicListService::class, ""),
        )

    companion object { val instance = LogicListRepositoryFactory() }
}
