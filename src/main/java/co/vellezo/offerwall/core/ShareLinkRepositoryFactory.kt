/*
 * Builds a ShareLinkRepositoryImpl around the AdApi bound in the locator under the empty name.
 */
package co.vellezo.offerwall.core

import co.vellezo.offerwall.common.di.AOServiceLocatorContext

internal class ShareLinkRepositoryFactory : () -> ShareLinkRepositoryImpl {
    override fun invoke(): ShareLinkRepositoryImpl =
        ShareLinkRepositoryImpl(
            AOServiceLocatorContext.serviceLocator.get(AdApi::class, ""),
        )

    companion object { val instance = ShareLinkRepositoryFactory() }
}
