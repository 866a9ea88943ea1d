package app.commerce.detail

import android.content.Context
import android.content.ContextWrapper
import android.os.Bundle
import android.view.LayoutInflater
import androidx.compose.runtime.Composable
import androidx.lifecycle.ViewModelProvider
import app.ui3.ComposeFragment
import dagger.hilt.android.flags.FragmentGetContextFix
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.managers.FragmentComponentManager
import dagger.hilt.internal.GeneratedComponentManager

/**
 * Injecting base of GoodsDetailFragment (the goods detail's information tab): a compose screen
 * whose content is [Content]. The fragment component is created lazily and injects the fragment
 * once, on first attach.
 */
abstract class GoodsDetailBaseFragment : ComposeFragment(), GeneratedComponentManager<Any> {

    private var componentContext: ContextWrapper? = null
    private var contextInitialized = false

    @Volatile
    private var componentManager: FragmentComponentManager? = null
    private val componentManagerLock = Any()
    private var injected = false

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
            (generatedComponent() as GoodsDetailFragmentInjector).injectGoodsDetailFragment(this as GoodsDetailFragment)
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
