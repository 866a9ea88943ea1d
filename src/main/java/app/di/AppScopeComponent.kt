package app.di

import affiliate.AffiliateGoodsCache
import app.common.callback.CachingPerformanceProvider
import app.common.callback.SentryPerformanceProvider
import app.paging.PageStore
import app.tracing.IndexedSpanProvider
import app.tracing.SpanProvider

class AppScopeComponent(
    private val appComponent: AppComponent,
) : ComponentBase() {
    private val self: AppScopeComponent = this

    private val apiClientProvider = xa0.a_2.a(ProviderSwitch<oa0.a_2>(appComponent, self, id = 0))

    private val sessionTrackerProvider = xa0.a_2.a(ProviderSwitch<PageStore>(appComponent, self, id = 1))

    private val analyticsTrackerProvider = xa0.a_2.a(ProviderSwitch<AffiliateGoodsCache>(appComponent, self, id = 2))

    /**
     * Wrapped with xa0.e_2, while the other providers use xa0.a_2.
     */
    private val metricsRegistryProvider = xa0.e_2.a(ProviderSwitch<SpanProvider>(appComponent, self, id = 4))

    private val configLoaderProvider = xa0.a_2.a(ProviderSwitch<IndexedSpanProvider>(appComponent, self, id = 3))

    /**
     * A new ComponentHolder is created on every call.
     */
    override fun a(): ComponentHolder {
        return ComponentHolder(appComponent, self)
    }

    /**
     * Returns whatever the id 0 provider yields.
     */
    override fun b(): oa0.a_2 {
        return apiClientProvider.get()
    }

    private class ProviderSwitch<T>(
        private val appComponent: AppComponent,
        private val owner: AppScopeComponent,
        private val id: Int,
    ) : xa0.d_2<T> {
        override fun get(): T {
            // The id picks the type that is built. The cast to T is unchecked, so a mismatch
            // between id and type parameter fails at the caller, not here. An unknown id throws
            // AssertionError.
            when (id) {
                0 -> {
                    return sa0.e_2() as T
                }

                1 -> {
                    return PageStore() as T
                }

                2 -> {
                    return AffiliateGoodsCache(
                        markConsumed = appComponent.routeProvider.get()
                    ) as T
                }

                // Id 3 wraps the value from metricsRegistryProvider, which is built by id 4.
                3 -> {
                    return CachingPerformanceProvider(
                        owner.metricsRegistryProvider.get()
                    ) as T
                }

                4 -> {
                    return SentryPerformanceProvider(
                        dispatchers = owner.appComponent.coroutineDelegate.get(),
                        sentryBridge = owner.appComponent.sentryBridge.get()
                    ) as T
                }

                else -> throw AssertionError(id)
            }
        }
    }
}
