// Stand-in for React Native's Event (react-android's runtime cannot load under Robolectric): a view event sent to JS.
package com.facebook.react.uimanager.events

import com.facebook.react.bridge.WritableMap

abstract class Event<T : Event<T>>(val surfaceId: Int, val viewTag: Int) {
    abstract fun getEventName(): String

    open fun getEventData(): WritableMap? = null
}
