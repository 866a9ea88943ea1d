/*
 * Each call builds a new AgreementSubmitter around the AdApi that the service locator returns.
 */
package co.vellezo.offerwall.core

import co.vellezo.offerwall.common.di.AOServiceLocatorContext

internal object DataSourceFactory : () -> AgreementSubmitter {
    override fun invoke(): AgreementSubmitter =
        AgreementSubmitter(
            AOServiceLocatorContext.serviceLocator
                .get(AdApi::class, "") as AdApi,
        )
}
