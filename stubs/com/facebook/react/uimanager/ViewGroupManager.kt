// Stand-in for React Native's ViewGroupManager (react-android's runtime cannot load under Robolectric): a view manager whose views hold children.
package com.facebook.react.uimanager

import android.view.ViewGroup

abstract class ViewGroupManager<T : ViewGroup> : ViewManager<T, Any>()
