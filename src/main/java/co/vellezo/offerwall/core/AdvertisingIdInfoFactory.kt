/*
 * Holds a lambda that builds a new context holder from the SDK's Android context on each call.
 */
package co.vellezo.offerwall.core

import co.vellezo.offerwall.common.di.aoAndroidContext

internal object AdvertisingIdInfoFactory {
    val instance = {
        AppContextHolder(
            context = aoAndroidContext(),
        )
    }
}
