package com.garlatec.android.react

import app.reactnative.bridge.HorizontalScrollInterceptViewGroup
import com.facebook.react.uimanager.ThemedReactContext
import com.facebook.react.uimanager.ViewGroupManager
import com.facebook.react.uimanager.annotations.ReactProp

/** RN host view that keeps horizontal drags of its scrollable children from the ancestors. */
class HorizontalScrollPriorityHostManager : ViewGroupManager<HorizontalScrollInterceptViewGroup>() {

    override fun getName() = "HorizontalScrollPriorityHost"

    override fun createViewInstance(reactContext: ThemedReactContext) = HorizontalScrollInterceptViewGroup(reactContext)

    /** How much steeper than horizontal a drag must be to count as vertical (1 by default). */
    @ReactProp(name = "verticalRatio", defaultDouble = 1.0)
    fun setVerticalRatio(view: HorizontalScrollInterceptViewGroup, ratio: Double) {
        view.verticalRatio = ratio.toFloat()
    }
}
