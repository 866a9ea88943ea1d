package app.widget.action

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import app.componentholder.ComponentSource
import app.hilt.bridge.ComponentManager
import com.garlatec.android.widget.action.center.WidgetSplashActivity
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories

/**
 * Component holder of the widget splash activity: its fields are injected once, as soon as the
 * activity's context is available (before onCreate).
 */
abstract class BaseWidgetActivity : AppCompatActivity(), ComponentSource<Any> {

    private val componentManager by lazy { ComponentManager(this) }

    private var injected = false

    init {
        addOnContextAvailableListener {
            // Set before injecting, so a repeated dispatch cannot inject twice.
            if (!injected) {
                injected = true
                (getComponent() as WidgetSplashInjector).injectWidgetSplashActivity(this as WidgetSplashActivity)
            }
        }
    }

    override fun generatedComponent(): Any = componentManager.generatedComponent()

    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = DefaultViewModelFactories.getActivityFactory(this, super.defaultViewModelProviderFactory)
}

/** Implemented by the activity component: fills the widget splash activity's injected fields. */
interface WidgetSplashInjector {
    fun injectWidgetSplashActivity(splashActivity: WidgetSplashActivity)
}
