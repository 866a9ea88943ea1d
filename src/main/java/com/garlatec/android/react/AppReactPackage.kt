/*
 * Registers the app's native modules and view managers with React Native: two bridge modules are
 * built from the injected factories for each ReactApplicationContext, and four view managers are
 * returned as a list.
 */
package com.garlatec.android.react

import com.facebook.react.ReactPackage
import com.facebook.react.bridge.NativeModule
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.uimanager.ViewManager

/**
 * 앱 전용 ReactPackage.
 */
class AppReactPackage(
    val bridgeFactory: ReactNativeBridge.ReactNativeBridgeFactory,
    val localStorageBridgeFactory: LocalStorageBridge.BridgeFactory,
) : ReactPackage {

    override fun createNativeModules(reactContext: ReactApplicationContext): List<NativeModule> = listOf(
        bridgeFactory.create(reactContext),
        localStorageBridgeFactory.create(reactContext),
    )

    /**
     * Manager instances are constructed anew on every call, and none is cached in this package.
     */
    override fun createViewManagers(reactContext: ReactApplicationContext): List<ViewManager<*, *>> = listOf(
        ReactNativeNetworkImageViewManager(),
        ReactNativeGoogleAdsViewManager(),
        RNAblyWebViewManager(),
        HorizontalScrollPriorityHostManager(),
    )
}
