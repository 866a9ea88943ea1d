/*
 * Creates a ProxyViewModel for a given ProxyBody. The proxy repository comes from the app
 * component, while the data mapper and screen tracker come from the screen component reached
 * through the SwitchingProvider. All three providers are read again on every create call, so each
 * view model gets whatever they supply at that moment.
 */
package app.di

import app.coupon.state2.ProxyViewModel
import app.coupon.state2.ProxyViewModel.ProxyViewModelFactory
import com.meltatec.feature.ably.domain.dto.component.item.ProxyBody

class ProxyBodyRequestFactoryImpl(
    private val componentFactory: ScreenComponentImpl.SwitchingProvider,
) : ProxyViewModelFactory {
    override fun create(proxyBody: ProxyBody): ProxyViewModel {
        val proxyRepository = componentFactory.appComponent.proxyRepository.get()
        val screenComponent = componentFactory.screenComponent
        val componentDataMapper = screenComponent.componentDataMapperImpl.get()
        // Provided values must not be null
        dagger.internal.Preconditions.a(componentDataMapper)
        val screenTracker = screenComponent.screenTracker.get()
        return ProxyViewModel(proxyBody, proxyRepository, componentDataMapper, screenTracker)
    }
}
