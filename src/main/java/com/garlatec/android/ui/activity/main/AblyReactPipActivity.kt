/*
 * Hosts a React Native screen in a picture-in-picture activity that keeps a weak reference to
 * itself in a shared registry while alive. It reports each PiP entry, exit or dismissal to
 * JavaScript as a "pipModeChanged" event. On leaving PiP, the stored content view is restored to
 * full size and its layout listener is removed.
 */
package com.garlatec.android.ui.activity.main

import app.registry.ActivityRegistry
import activitystack.PipActivityHost
import android.content.Intent
import android.content.res.Configuration
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Lifecycle
import com.garlatec.android.react.ReactNativeBridge
import app.main.callbacks.PipLayoutChangeListener
import app.main.callbacks.PipReactActivityBase
import app.reactnative.bridge.toWritableMap
import java.lang.ref.WeakReference

class AblyReactPipActivity : PipReactActivityBase(), PipActivityHost {
    @JvmField
    var pipContentView: View? = null

    @JvmField
    val layoutChangeListener: PipLayoutChangeListener =
        PipLayoutChangeListener(this)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Removing first keeps the registry from holding two references to this instance.
        ActivityRegistry.activities.removeAll { it.get() === this }
        ActivityRegistry.activities.add(WeakReference(this))
        ActivityRegistry.setState(this, 2)
    }

    override fun onDestroy() {
        ActivityRegistry.activities.removeAll { it.get() === this }
        super.onDestroy()
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Storing the new intent before recreate lets the rebuilt activity read it from getIntent.
        setIntent(intent)
        recreate()
    }

    override fun onPictureInPictureModeChanged(
        isInPictureInPictureMode: Boolean,
        newConfig: Configuration,
    ) {
        super.onPictureInPictureModeChanged(isInPictureInPictureMode, newConfig)
        // Leaving PiP while only CREATED (window closed, not expanded) counts as dismissal;
        // leaving it while STARTED or RESUMED gives false.
        val dismissed =
            !isInPictureInPictureMode && lifecycle.currentState == Lifecycle.State.CREATED
        if (!isInPictureInPictureMode) resetPipView()
        sendPipModeChanged(isInPictureInPictureMode, dismissed)
        // Finishing comes after the event so JavaScript still receives it.
        if (dismissed) finishAndRemoveTask()
    }

    override fun dismissPip() {
        sendPipModeChanged(isInPip = false, dismissed = true)
        finishAndRemoveTask()
    }

    fun sendPipModeChanged(isInPip: Boolean, dismissed: Boolean) {
        val params = mapOf(
                "instanceId" to instanceId,
                "isInPip" to isInPip,
                "dismissed" to dismissed,
            ).toWritableMap()
        ReactNativeBridge.sendEvent("pipModeChanged", params)
    }

    fun resetPipView() {
        val view = pipContentView ?: return
        pipContentView = null
        // Detaching the listener stops later layout passes from changing the view after it is
        // reset.
        findViewById<ViewGroup>(android.R.id.content)?.removeOnLayoutChangeListener(layoutChangeListener)
        view.scaleX = 1f
        view.scaleY = 1f
        view.translationX = 0f
        view.translationY = 0f
        view.layoutParams = view.layoutParams.apply {
            width = ViewGroup.LayoutParams.MATCH_PARENT
            height = ViewGroup.LayoutParams.MATCH_PARENT
        }
    }
}
