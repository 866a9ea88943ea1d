/*
 * Base fragment that gives each screen two view models, a screen view model and a component view
 * model. Both are created lazily in the fragment's own view model store and are passed through
 * bindViewModel. When the view is created, the fragment logs an empty screen name as an error and
 * starts screen tracking. If a tab_id argument exists, it also registers a handler for top bar
 * aims. Each resume notifies the screen view model.
 */
package app.ui3

import android.os.Bundle
import android.view.View
import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import app.effect3.NoOpStateCallback
import kotlin.Lazy
import kotlin.LazyThreadSafetyMode
import logging.ErrorLogger
import app.assembly.ComponentScreenViewModel
import app.assembly.ComponentScreenViewModel2
import app.coupon.state2.ScreenTopBarAim as ScreenTopBarItem

/**
 * 공통 ViewModel을 가진 화면 Base Fragment
 *
 * @param T 사용될 바인딩 클래스
 */
abstract class ScreenFragment<T : androidx.viewbinding.ViewBinding> : BindingFragment<T>() {

    /**
     * The owner lazy yields this fragment. If the owner provides no defaults, creation falls back
     * to empty extras and the fragment's default factory.
     */
    val screenViewModelLazy: Lazy<ComponentScreenViewModel> = run {
        // ViewModel 소유자는 이 Fragment 자신
        val owner: Lazy<ViewModelStoreOwner> = lazy(LazyThreadSafetyMode.NONE) { this@ScreenFragment }
        bindViewModel(
            createViewModelLazy(
                viewModelClass = ComponentScreenViewModel::class,
                storeProducer = { owner.value.viewModelStore },
                extrasProducer = {
                    (owner.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras
                        ?: CreationExtras.Empty
                },
                factoryProducer = {
                    (owner.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
                        ?: defaultViewModelProviderFactory
                }
            ),
            NoOpStateCallback()
        )
    }

    final override fun onEffectsBound() {
        if (lifecycle.currentState.isAtLeast(Lifecycle.State.CREATED)) {
            // A view log on the next resume is requested only once the lifecycle has reached at
            // least CREATED.
            screenViewModel.screenContext.tracker.logViewOnNextResume()
        }
    }

    override fun onResume() {
        super.onResume()
        screenViewModel.onScreenResume()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setHasOptionsMenu(true)

        val screenName = screenViewModel.screenNameFlow.value
        // An empty screen name is logged rather than thrown, so the screen still opens and
        // tracking proceeds with the empty name.
        if (screenName.isEmpty()) {
            ErrorLogger.e(NullPointerException("$this screen_name is empty"))
        }

        // The last argument tells the tracker whether the fragment is being restored from saved
        // state.
        screenViewModel.screenContext.tracker.trackScreen(viewLifecycleOwner, screenName, savedInstanceState != null)

        arguments?.getString("tab_id")
            ?.let {
                // The handler is registered only for ScreenTopBarItem aims and receives the tab id
                // read from the arguments.
                screenViewModel.screenContext.registerAimHandler(ScreenTopBarItem::class) { aim ->
                    TabAimHandler(this, it, 0)(aim)
                }
            }
    }

    /**
     * This is built the same way as screenViewModelLazy, but for ComponentScreenViewModel2.
     */
    val componentViewModelLazy: Lazy<ComponentScreenViewModel2> = run {
        // ViewModel 소유자는 이 Fragment 자신
        val owner: Lazy<ViewModelStoreOwner> = lazy(LazyThreadSafetyMode.NONE) { this@ScreenFragment }
        bindViewModel(
            createViewModelLazy(
                viewModelClass = ComponentScreenViewModel2::class,
                storeProducer = { owner.value.viewModelStore },
                extrasProducer = {
                    (owner.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras
                        ?: CreationExtras.Empty
                },
                factoryProducer = {
                    (owner.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
                        ?: defaultViewModelProviderFactory
                }
            ),
            NoOpStateCallback()
        )
    }

    val screenViewModel by screenViewModelLazy
    val componentViewModel by componentViewModelLazy
}
