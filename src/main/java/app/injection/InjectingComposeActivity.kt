package app.injection

import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.lifecycle.ViewModelProvider
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.managers.ActivityComponentManager
import dagger.hilt.android.internal.managers.SavedStateHandleHolder
import dagger.hilt.internal.GeneratedComponentManager

/**
 * Injecting base of a compose activity ([BaseComposeActivity]), as Hilt writes it for an
 * @AndroidEntryPoint: it builds the activity component lazily, [inject]s once the context is available,
 * gives the activity Hilt's view-model factory, and draws the screen's [Content].
 */
abstract class InjectingComposeActivity : BaseComposeActivity(), GeneratedComponentManager<Any> {

    private val componentManager: ActivityComponentManager by lazy { ActivityComponentManager(this) }

    private var injected = false

    private var savedStateHandleHolder: SavedStateHandleHolder? = null

    init {
        addOnContextAvailableListener {
            // The flag is set before inject, so a throwing inject is not retried.
            if (!injected) {
                injected = true
                inject(generatedComponent())
            }
        }
    }

    /** Injects this activity through the activity [component]. */
    protected abstract fun inject(component: Any)

    override fun generatedComponent(): Any = componentManager.generatedComponent()

    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = DefaultViewModelFactories.getActivityFactory(this, super.defaultViewModelProviderFactory)

    @Composable
    abstract fun Content(savedInstanceState: Bundle?)

    @Composable
    override fun renderContent(savedInstanceState: Bundle?) {
        Content(savedInstanceState)
    }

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
