// Stand-in for React Native's ViewManager (react-android's runtime cannot load under Robolectric): makes and updates one kind of native view for JS.
package com.facebook.react.uimanager

import android.view.View
import com.facebook.react.bridge.ReadableArray

abstract class ViewManager<T : View, C> {
    abstract fun getName(): String

    protected abstract fun createViewInstance(reactContext: ThemedReactContext): T

    /** Makes a view for JS (the host calls this; the view managers override [createViewInstance]). */
    fun createView(reactContext: ThemedReactContext): T = createViewInstance(reactContext)

    open fun onDropViewInstance(view: T) {
    }

    open fun receiveCommand(root: T, commandId: String, args: ReadableArray?) {
    }

    open fun getExportedCustomDirectEventTypeConstants(): Map<String, Any>? = null
}
