package app.ui3

import android.content.Context
import androidx.lifecycle.ViewModelProvider
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.managers.FragmentComponentManager
import dagger.hilt.internal.GeneratedComponentManager

/**
 * Injecting base of a compose bottom sheet ([BaseComposeSheetFragment]), as Hilt writes it for an
 * @AndroidEntryPoint: the fragment component is created lazily, gives Hilt's view-model factory
 * (the view models' keys are in the fragment component), and [inject]s the sheet once, on first attach.
 */
abstract class InjectingComposeSheetFragment : BaseComposeSheetFragment(), GeneratedComponentManager<Any> {

    private val componentManager by lazy { FragmentComponentManager(this) }
    private var injected = false

    /** Injects this sheet through the fragment [component]. */
    protected abstract fun inject(component: Any)

    override fun generatedComponent(): Any = componentManager.generatedComponent()

    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = DefaultViewModelFactories.getFragmentFactory(this, super.defaultViewModelProviderFactory)

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Injected once per instance, before onCreate reads the handlers.
        if (!injected) {
            injected = true
            inject(generatedComponent())
        }
    }
}
