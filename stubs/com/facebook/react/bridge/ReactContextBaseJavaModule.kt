// Stand-in for React Native's ReactContextBaseJavaModule (react-android's runtime cannot load under Robolectric): a native module bound to its React context.
package com.facebook.react.bridge

abstract class ReactContextBaseJavaModule(
    private val reactContext: ReactApplicationContext,
) : NativeModule {
    protected val reactApplicationContext: ReactApplicationContext
        get() = reactContext
}
