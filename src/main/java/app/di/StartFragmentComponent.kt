package app.di

import androidx.fragment.app.Fragment
import app.componentholder.ComponentMarker
import app.home.ui.HomeFragment
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories

/**
 * The fragment component of the start's activities (built by StartActivityComponent for each
 * Hilt fragment they host): MainActivity's home tab, injected from the graph and the host
 * activity's component. FragmentInjectors, which covers every fragment, replaces it once it
 * compiles.
 */
class StartFragmentComponent(
    val activityComponent: StartActivityComponent,
    val fragment: Fragment,
) : dagger.hilt.android.components.FragmentComponent,
    app.home.ui.FragmentInjector,
    DefaultViewModelFactories.FragmentEntryPoint,
    ComponentMarker {

    override fun getHiltInternalFactoryFactory(): DefaultViewModelFactories.InternalFactoryFactory =
        activityComponent.getHiltInternalFactoryFactory()

    override fun inject(fragment: HomeFragment) {
        val component = activityComponent.component
        fragment.analytics = component.preferenceProvider.get()
        fragment.getUserFlow = component.sessionProvider.get()
        fragment.deeplinkHolder = activityComponent.mainTabsProvider.get()
        fragment.todayCouponProgressSignals = component.aboutProvider.get()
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
