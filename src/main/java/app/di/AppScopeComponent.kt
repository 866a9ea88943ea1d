/*
 * Builds and caches the objects of one scope. Each field wraps a factory in a Dagger memoizing
 * provider, so the first get() creates the instance and later calls return it. The ProviderSwitch
 * factories build by numeric id and read either appComponent's providers or this component's own
 * providers through owner, as id 3 does with metricsRegistryProvider. The remaining fields use
 * inline lambdas. Nothing is constructed until some caller invokes get().
 */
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
    /**
     * Passed to every ProviderSwitch as its owner, so a factory can reach this component's other
     * providers.
     */
    private val self: AppScopeComponent = this

    /**
     * DoubleCheck locks around the first get(), so concurrent callers still share one
     * RetainedLifecycleImpl, which b() returns.
     */
    private val apiClientProvider = dagger.internal.DoubleCheck.provider(ProviderSwitch<dagger.hilt.android.ActivityRetainedLifecycle>(appComponent, self, id = 0))

    val sessionTrackerProvider = dagger.internal.DoubleCheck.provider(ProviderSwitch<PageStore>(appComponent, self, id = 1))

    private val analyticsTrackerProvider = dagger.internal.DoubleCheck.provider(ProviderSwitch<AffiliateGoodsCache>(appComponent, self, id = 2))

    /**
     * Wrapped with dagger.internal.SingleCheck, while the other providers use dagger.internal.DoubleCheck.
     */
    val metricsRegistryProvider = dagger.internal.SingleCheck.provider(ProviderSwitch<SpanProvider>(appComponent, self, id = 4))

    /**
     * The CachingPerformanceProvider built for id 3 wraps whatever metricsRegistryProvider
     * currently holds, so the two share a SentryPerformanceProvider.
     */
    val configLoaderProvider = dagger.internal.DoubleCheck.provider(ProviderSwitch<IndexedSpanProvider>(appComponent, self, id = 3))

    /** The live broadcaster's campaign calls, one for the screen's view models (the broadcast and its coupon sheet). */
    val broadcastRepositoryProvider = dagger.internal.DoubleCheck.provider(javax.inject.Provider { livebroadcast.CalvaNoBroadcastRepositoryImpl(appComponent.apiProvider.get()) })

    /** The department goods screen's sort, one for the screen's view models (its list and its sort). */
    val sortFilterHolderProvider = dagger.internal.DoubleCheck.provider(javax.inject.Provider { filter.SortFilterHolder() })

    /** The goods' review list of the review screen, one for the screen's view models and its list adapter. */
    val reviewListStoreProvider = dagger.internal.DoubleCheck.provider(javax.inject.Provider { reviewlist.ReviewListStore() })

    /**
     * Creates a new ComponentHolder on every call instead of caching one.
     */
    override fun a(): ComponentHolder {
        return ComponentHolder(appComponent, self)
    }

    override fun b(): dagger.hilt.android.ActivityRetainedLifecycle {
        return apiClientProvider.get()
    }

    /**
     * The cast to T is unchecked, so the type argument given with each id must match what that id
     * builds. A mismatch only fails as a ClassCastException where the caller uses the value.
     */
    private class ProviderSwitch<T>(
        private val appComponent: AppComponent,
        private val owner: AppScopeComponent,
        private val id: Int,
    ) : javax.inject.Provider<T> {
        override fun get(): T {
            // Ids 0 through 4 are handled, and any other id throws AssertionError carrying that
            // id.
            when (id) {
                0 -> {
                    return dagger.hilt.android.internal.lifecycle.RetainedLifecycleImpl() as T
                }

                1 -> {
                    return PageStore() as T
                }

                2 -> {
                    return AffiliateGoodsCache(
                        userRepository = appComponent.routeProvider.get()
                    ) as T
                }

                3 -> {
                    return CachingPerformanceProvider(
                        owner.metricsRegistryProvider.get()
                    ) as T
                }

                4 -> {
                    return SentryPerformanceProvider(
                        coroutineDelegate = owner.appComponent.coroutineDelegate.get(),
                        sentryNetworkCallbackBridge = owner.appComponent.sentryBridge.get()
                    ) as T
                }

                else -> throw AssertionError(id)
            }
        }
    }
}
