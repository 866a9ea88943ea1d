/*
 * Builds the ReactHost from the autolinked package list plus the app's own packages. It loads the
 * JS bundle path reported by HotUpdater, with dev support turned off. It then stores the host in
 * ReactHostHolder while holding that holder's lock.
 */
package app.di

import com.garlatec.android.AblyApplication
import com.facebook.react.PackageList
import com.facebook.react.ReactHost
import com.facebook.react.defaults.DefaultReactHost
import com.hotupdater.HotUpdater

/**
 * Creates the ReactHost for React Native rendering and registers it in [ReactHostHolder].
 */
class ReactHostProvider(
    private val application: AblyApplication
) : (() -> ReactHost) {
    override fun invoke(): ReactHost {
        val host = DefaultReactHost.getDefaultReactHost(
            application.applicationContext,
            PackageList(application).packages.apply {
                // The app's own package goes after the autolinked ones, followed by its extra
                // reactPackages, so the list keeps that order.
                add(application.reactNativeAblyPackage)
                addAll(application.reactPackages)
            },
            jsBundleFilePath = HotUpdater.getInstance(application.applicationContext).getJSBundleFile(),
            useDevSupport = false,
        )
        // Writing under ReactHostHolder.lock means readers holding the same lock see the latest
        // host. Each invoke replaces the previously stored host.
        synchronized(ReactHostHolder.lock) {
            ReactHostHolder.reactHost = host
        }
        return host
    }
}
