package app.di

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import app.auth2.SyncDependencies
import app.componentholder.ComponentMarker
import app.effect3.EffectChannelImpl
import app.main.HomeViewModel
import app.main.LikeTabViewModel
import app.main.MainTabViewModel
import com.meltatec.feature.ably.data.impl.CartApiClient
import home.logo.HomeLogoHandlerImpl
import app.main.SplashViewModel
import com.meltatec.feature.ably.data.impl.SplashImageFetcher
import dagger.hilt.android.ViewModelLifecycle
import notification.NewNotificationViewModel
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory
import screen.ScreenContext
import screen.ScreenStateHolder

/**
 * The view-model component of the start's activities (StartActivityComponent): Hilt's view-model
 * factory builds one per view model with the view model's SavedStateHandle, and takes the view
 * model from [getHiltViewModelMap]. Each screen view model gets its own ScreenContext.
 */
class StartViewModelComponent(
    val component: AppComponent,
    val module: AppScopeComponent,
    val handle: SavedStateHandle,
) : dagger.hilt.android.components.ViewModelComponent,
    HiltViewModelFactory.ViewModelFactoriesEntryPoint,
    ComponentMarker {

    fun createScreenContext(): ScreenContext = ScreenContext(
        module.sessionTrackerProvider.get(),
        ScreenStateHolder(emptyMap()),
        component.analyticsTrackerHub,
        handle,
        EffectChannelImpl(),
        component.coroutineDelegate.get(),
    )

    fun createSyncDependencies(): SyncDependencies = SyncDependencies(
        component.configRepository.get(),
        component.tokenRepository.get(),
        component.routeProvider.get(),
        component.userProvider.get(),
        component.recommendRepository.get(),
        component.coroutineDelegate.get(),
    )

    override fun getHiltViewModelMap(): Map<Class<*>, javax.inject.Provider<ViewModel>> =
        dagger.internal.LazyClassKeyMap.of(
            mapOf<String, javax.inject.Provider<ViewModel>>(
                SPLASH to javax.inject.Provider {
                    SplashViewModel(
                        createScreenContext(),
                        createSyncDependencies(),
                        SplashImageFetcher(component.configRepository.get()),
                    )
                },
                MAIN_TAB to javax.inject.Provider {
                    MainTabViewModel(
                        handle,
                        component.configRepository.get(),
                        component.preferenceProvider.get(),
                        module.metricsRegistryProvider.get(),
                        createScreenContext(),
                    )
                },
                NEW_NOTIFICATION to javax.inject.Provider {
                    NewNotificationViewModel(
                        component.sessionProvider.get(),
                        component.notificationRepository.get(),
                        createScreenContext(),
                    )
                },
                HOME to javax.inject.Provider {
                    // The logo handler reports through the home screen's own context.
                    val screenContext = createScreenContext()
                    HomeViewModel(
                        handle,
                        component.configRepository.get(),
                        component.appSessionProvider.get(),
                        component.preferenceProvider.get(),
                        CartApiClient(component.apiProvider.get()),
                        component.apiProvider.get(),
                        HomeLogoHandlerImpl(component.configRepository.get(), screenContext),
                        component.sessionProvider.get(),
                        screenContext,
                    )
                },
                LIKE_TAB to javax.inject.Provider {
                    LikeTabViewModel(handle, component.preferenceProvider.get(), createScreenContext())
                },
            ),
        )

    override fun getHiltViewModelAssistedMap(): Map<Class<*>, Any> = emptyMap()

    class Builder(
        private val component: AppComponent,
        private val module: AppScopeComponent,
    ) : ViewModelComponentBuilder {
        private var handle: SavedStateHandle? = null

        override fun savedStateHandle(handle: SavedStateHandle): ViewModelComponentBuilder {
            this.handle = handle
            return this
        }

        override fun viewModelLifecycle(viewModelLifecycle: ViewModelLifecycle): ViewModelComponentBuilder = this

        override fun build(): dagger.hilt.android.components.ViewModelComponent =
            StartViewModelComponent(component, module, checkNotNull(handle))
    }

    companion object {
        private const val SPLASH = "app.main.SplashViewModel"
        private const val MAIN_TAB = "app.main.MainTabViewModel"
        private const val NEW_NOTIFICATION = "notification.NewNotificationViewModel"
        private const val HOME = "app.main.HomeViewModel"
        private const val LIKE_TAB = "app.main.LikeTabViewModel"

        /** The view models this component makes, by class name (Hilt's key set). */
        val KEYS: Map<String, Boolean> = mapOf(
            SPLASH to true,
            MAIN_TAB to true,
            NEW_NOTIFICATION to true,
            HOME to true,
            LIKE_TAB to true,
        )
    }
}
