// Stand-in for React Native's ReactViewGroup (react-android's runtime cannot load under Robolectric): JS's View; children keep the bounds the host gives them.
package com.facebook.react.views.view

import android.content.Context
import android.view.ViewGroup

open class ReactViewGroup(context: Context) : ViewGroup(context) {
    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
    }
}
