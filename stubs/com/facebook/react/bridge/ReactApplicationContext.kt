// Stand-in for React Native's ReactApplicationContext (react-android's runtime cannot load under Robolectric): the application-wide React context.
package com.facebook.react.bridge

import android.content.Context

open class ReactApplicationContext(base: Context) : ReactContext(base.applicationContext ?: base)
