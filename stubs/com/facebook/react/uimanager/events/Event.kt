// Stand-in for React Native's Event (react-android's runtime cannot load under Robolectric): a view event sent to JS.
package com.facebook.react.uimanager.events

import com.facebook.react.bridge.WritableMap

abstract class Event<T : Event<T>>(val surfaceId: Int, val viewTag: Int) {
    abstract fun getEventName(): String

    open fun getEventData(): WritableMap? = null

    /** Events of one view with the same name and key may be merged; 0 unless a subclass says otherwise. */
    open fun getCoalescingKey(): Short = 0
}
