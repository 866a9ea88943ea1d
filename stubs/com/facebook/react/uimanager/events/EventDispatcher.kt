// Stand-in for React Native's EventDispatcher (react-android's runtime cannot load under Robolectric): sends view events to JS.
package com.facebook.react.uimanager.events

interface EventDispatcher {
    fun dispatchEvent(event: Event<*>)
}
