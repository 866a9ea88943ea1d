package app.alert

import android.content.Context
import android.content.ContextWrapper
import android.os.Bundle
import android.view.LayoutInflater
import androidx.compose.runtime.Composable
import androidx.lifecycle.ViewModelProvider
import dagger.hilt.android.flags.FragmentGetContextFix
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.managers.FragmentComponentManager
import dagger.hilt.internal.GeneratedComponentManager

/**
 * Injecting base of a compose dialog ([ComposeFragment]) whose content is [Content], as Hilt writes it
 * for an @AndroidEntryPoint: the fragment component is created lazily, wraps the context and the
 * inflater, gives Hilt's view-model factory, and [inject]s the fragment once, on first attach.
 */
abstract class InjectingComposeFragment : ComposeFragment(), GeneratedComponentManager<Any> {

    private var componentContext: ContextWrapper? = null
    private var contextInitialized = false

    @Volatile
    private var componentManager: FragmentComponentManager? = null
    private val componentManagerLock = Any()
    private var injected = false

    /** Injects this fragment through the fragment [component]. */
    protected abstract fun inject(component: Any)

    @Composable
    abstract fun Content()

    @Composable
    final override fun renderContent() {
        Content()
    }

    override fun getContext(): Context? {
        // Null only when there is no host context and the wrapper was never built.
        if (super.getContext() == null && !contextInitialized) return null
        initComponentContext()
        return componentContext
    }

    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = DefaultViewModelFactories.getFragmentFactory(this, super.defaultViewModelProviderFactory)

    override fun generatedComponent(): Any {
        val manager = componentManager ?: synchronized(componentManagerLock) {
            componentManager ?: FragmentComponentManager(this).also { componentManager = it }
        }
        return manager.generatedComponent()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        initComponentContext()
        if (!injected) {
            injected = true
            inject(generatedComponent())
        }
    }

    override fun onGetLayoutInflater(savedInstanceState: Bundle?): LayoutInflater {
        val inflater = super.onGetLayoutInflater(savedInstanceState)
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this))
    }

    private fun initComponentContext() {
        if (componentContext == null) {
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this)
            contextInitialized = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext())
        }
    }
}
