package app.di

import androidx.fragment.app.Fragment
import app.componentholder.ComponentMarker
import app.home.ui.HomeFragment
import app.injection2.LikeTabFragment
import app.injection2.MyPageFragment
import com.garlatec.android.ui.activity.main.ReactScreenFragment
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories

/**
 * The fragment component of the start's activities (built by StartActivityComponent for each
 * Hilt fragment they host): MainActivity's tabs (home, the like tab with its goods page, the React
 * Native tab), injected from the graph and the host activity's component. Their effects go to the
 * activity's handlers. FragmentInjectors, which covers every fragment, replaces it once it
 * compiles.
 */
class StartFragmentComponent(
    val activityComponent: StartActivityComponent,
    val fragment: Fragment,
) : dagger.hilt.android.components.FragmentComponent,
    app.home.ui.FragmentInjector,
    app.injection2.ViewModelInjector,
    app.injection2.FragmentInjector,
    app.main.callbacks.MainFragmentInjector,
    DefaultViewModelFactories.FragmentEntryPoint,
    ComponentMarker {

    override fun getHiltInternalFactoryFactory(): DefaultViewModelFactories.InternalFactoryFactory =
        activityComponent.getHiltInternalFactoryFactory()

    override fun inject(fragment: HomeFragment) {
        val component = activityComponent.component
        fragment.effectHandlerMap = activityComponent.createEffectHandlers()
        fragment.analytics = component.preferenceProvider.get()
        fragment.getUserFlow = component.sessionProvider.get()
        fragment.deeplinkHolder = activityComponent.mainTabsProvider.get()
        fragment.todayCouponProgressSignals = component.aboutProvider.get()
    }

    override fun inject(likeTabFragment: LikeTabFragment) {
        val component = activityComponent.component
        likeTabFragment.effectHandlerMap = activityComponent.createEffectHandlers()
        likeTabFragment.analytics = component.preferenceProvider.get()
        likeTabFragment.getUserFlow = component.sessionProvider.get()
        likeTabFragment.sessionProvider = component.sessionProvider.get()
        likeTabFragment.preferenceProvider = component.preferenceProvider.get()
    }

    override fun inject(myPageFragment: MyPageFragment) {
        val component = activityComponent.component
        myPageFragment.effectHandlerMap = activityComponent.createEffectHandlers()
        myPageFragment.analytics = component.preferenceProvider.get()
        myPageFragment.getUserFlow = component.sessionProvider.get()
    }

    override fun injectMainFragment(mainFragment: ReactScreenFragment) {
        mainFragment.performanceProvider = activityComponent.performanceProvider.get()
    }

    class Builder(private val activityComponent: StartActivityComponent) :
        dagger.hilt.android.internal.builders.FragmentComponentBuilder {
        private var fragment: Fragment? = null

        override fun fragment(fragment: Fragment): dagger.hilt.android.internal.builders.FragmentComponentBuilder {
            this.fragment = fragment
            return this
        }

        override fun build(): dagger.hilt.android.components.FragmentComponent =
            StartFragmentComponent(activityComponent, checkNotNull(fragment))
    }
}
