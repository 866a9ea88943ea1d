// Stand-in for React Native's ReactActivity (react-android's native runtime cannot load under Robolectric): the activity that hosts a JavaScript component through its ReactActivityDelegate.
package com.facebook.react

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.facebook.react.modules.core.DefaultHardwareBackBtnHandler

abstract class ReactActivity : AppCompatActivity(), DefaultHardwareBackBtnHandler {

    /** Created on first use, after the subclass is constructed, so its overrides are in place. */
    val reactActivityDelegate: ReactActivityDelegate by lazy { createReactActivityDelegate() }

    /** The JavaScript component to show; subclasses name it here or in their delegate. */
    protected open fun getMainComponentName(): String? = null

    protected open fun createReactActivityDelegate(): ReactActivityDelegate =
        ReactActivityDelegate(this, getMainComponentName())

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        reactActivityDelegate.onCreate(savedInstanceState)
    }

    override fun onPause() {
        super.onPause()
        reactActivityDelegate.onPause()
    }

    override fun onResume() {
        super.onResume()
        reactActivityDelegate.onResume()
    }

    override fun onDestroy() {
        super.onDestroy()
        reactActivityDelegate.onDestroy()
    }

    /** Back presses JavaScript does not handle end here: the activity's own back handling. */
    override fun invokeDefaultOnBackPressed() {
        onBackPressedDispatcher.onBackPressed()
    }
}
