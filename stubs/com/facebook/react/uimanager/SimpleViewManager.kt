// Stand-in for React Native's SimpleViewManager (react-android's runtime cannot load under Robolectric): a view manager of leaf views.
package com.facebook.react.uimanager

import android.view.View

abstract class SimpleViewManager<T : View> : ViewManager<T, Any>()
