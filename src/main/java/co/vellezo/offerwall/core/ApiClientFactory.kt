/*
 * Builds a new AppParameterSource from aoAndroidContext() each time it is invoked.
 */
package co.vellezo.offerwall.core

import co.vellezo.offerwall.common.di.aoAndroidContext

internal object ApiClientFactory : () -> AppParameterSource {
    override fun invoke(): AppParameterSource = AppParameterSource(aoAndroidContext())
}
