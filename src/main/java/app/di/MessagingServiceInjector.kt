package app.di

import com.garlatec.android.push.MessagingService
import app.push.PushOperations
import app.push.PushRepository

class MessagingServiceInjector(private val appComponent: AppComponent) : AbstractMarkerComponent() {
    /**
     * Wrapped with dagger.internal.SingleCheck, the same way metricsRegistryProvider is in AppScopeComponent.
     */
    private val pushRepositoryProvider = dagger.internal.SingleCheck.provider(PushRepositoryFactory<PushOperations>(appComponent))

    /**
     * All fields are assigned on each call, reading appComponent's providers at that moment; the
     * last two are the push base's (notifications, and its coroutine contexts).
     */
    override fun inject(target: MessagingService) {
        target.coroutineDelegate = appComponent.coroutineDelegate.get()
        // brazeTracker is filled from pageTracker.
        target.brazeTracker = appComponent.pageTracker.get()
        target.pushRepository = pushRepositoryProvider.get()
        target.notificationHelper = appComponent.notificationChannelManager.get()
        target.logger = appComponent.coroutineDelegate.get()
    }

    private class PushRepositoryFactory<T>(private val appComponent: AppComponent) : javax.inject.Provider<T> {
        override fun get(): T {
            return PushRepository(appComponent.apiProvider.get(), appComponent.preferenceProvider.get(), appComponent.coroutineDelegate.get()) as T
        }
    }
}
