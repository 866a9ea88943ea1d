package com.garlatec.android.ui.activity.webview

import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import app.injection.BaseActivity
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.managers.ActivityComponentManager
import dagger.hilt.android.internal.managers.SavedStateHandleHolder
import dagger.hilt.internal.GeneratedComponentManager

/**
 * The injecting base of [WebViewBottomSheetActivity], as Hilt writes it for an @AndroidEntryPoint: it builds
 * the activity component lazily, injects once the context is available and gives the activity
 * Hilt's view-model factory (its sheet fragment is injected through this activity).
 */
abstract class Hilt_WebViewBottomSheetActivity : BaseActivity(), GeneratedComponentManager<Any> {

    private val componentManager: ActivityComponentManager by lazy { ActivityComponentManager(this) }

    private var injected = false

    private var savedStateHandleHolder: SavedStateHandleHolder? = null

    init {
        addOnContextAvailableListener {
            // The flag is set before inject, so a throwing inject is not retried.
            if (!injected) {
                injected = true
                (generatedComponent() as WebViewBottomSheetActivityInjector).injectWebViewBottomSheetActivity(this as WebViewBottomSheetActivity)
            }
        }
    }

    override fun generatedComponent(): Any = componentManager.generatedComponent()

    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = DefaultViewModelFactories.getActivityFactory(this, super.defaultViewModelProviderFactory)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Only an application that is a component manager holds the saved-state handles.
        if (application is GeneratedComponentManager<*>) {
            val holder = componentManager.savedStateHandleHolder
            savedStateHandleHolder = holder
            if (holder.isInvalid) holder.setExtras(defaultViewModelCreationExtras)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        savedStateHandleHolder?.clear()
    }
}
