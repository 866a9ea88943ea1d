// Stand-in for React Native's ThemedReactContext (react-android's runtime cannot load under Robolectric): the context a view manager's views are made in.
package com.facebook.react.uimanager

import android.content.Context
import com.facebook.react.bridge.ReactContext

open class ThemedReactContext(base: Context) : ReactContext(base)
