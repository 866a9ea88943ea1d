/*
 * Builds the app-wide objects lazily by hand, in the manner Dagger generates. initialize wraps one
 * SwitchingProvider per id in a caching provider, and SwitchingProvider.get switches on that id to
 * construct the object. It pulls each dependency through the component's other provider fields, so
 * the first request for one object builds whatever it needs, in dependency order. The network
 * objects chain apiProvider from retrofit from okHttpClient, whose interceptors come from
 * createInterceptors. The interface methods below hand these singletons to the application's
 * fields when it attaches, to start-up steps, widget and alarm receivers, workers and Hilt's entry
 * points.
 */
package app.di;

import android.app.Application;
import android.content.Context;

import androidx.work.ListenableWorker;
import androidx.work.WorkerParameters;

import app.auth2.CouponDownloadUseCase;
import app.auth2.EventHub;
import app.auth3.SocialLoginService;
import com.garlatec.android.ui.widget.webView.WebViewInterface;
import com.meltatec.feature.ably.data.impl.CouponDataSource;
import dagger.internal.SingleCheck;
import device.ConnectionState;
import device.NetworkConnectionState;
import calbetor.CalbeTorRepository2;
import com.meltatec.feature.ably.data.impl.CartApiClient;
import com.meltatec.feature.ably.data.impl.FilterRepositoryImpl;
import com.meltatec.feature.ably.data.impl.GarneRixRepository;
import com.meltatec.feature.ably.data.impl.GoodsFeedbackApiProxy;
import com.meltatec.feature.ably.data.impl.OverviewRepositoryImpl;
import com.meltatec.feature.ably.data.impl.QueryRunner;
import com.meltatec.feature.ably.data.impl.RecommendGoodsRepository;
import com.meltatec.feature.ably.data.impl.SortDataSourceImpl;
import com.meltatec.feature.ably.data.impl.SearchKeywordDataSource;
import app.popup.flow.PopupRepositoryImpl;
import com.meltatec.feature.ably.data.impl.FastDeliveryDepartureCalculator;
import state.CartUpsellCouponsState;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import analytics2.LogEventFactory;
import analytics2.RepositoryEventLogger;
import analytics3.AnalyticsContext;
import analytics3.AnalyticsTrackerBridge;
import analytics3.CompositeTracker;
import analytics.airbridge.AirbridgeEventTracker;
import app.activity.AppCoroutineScope;
import app.analytics2.EventLogger;
import app.appium.AppiumLogger;
import app.auth.repository.SignInRepository;
import app.auth2.UserRepositoryHolder;
import app.config2.AppDeviceInfo;
import app.config2.AppResourceStrings;
import app.auth2.LogoutUseCase;
import app.ixmerio.repository.IxmeRioRepository;
import app.repository.FavoriteRepository;
import app.repository.HistoryRepository;
import app.repository.OutfitRepository;
import com.meltatec.arch.environment.ResourceProvider;
import com.meltatec.arch.environment.impl.ResourceProviderImpl;
import com.meltatec.feature.ably.data.impl.CurrentCampaignRepository;
import com.meltatec.feature.ably.data.impl.FenbeRiaRepository;
import com.meltatec.feature.ably.data.impl.IxmeRioRepositoryImpl;
import com.meltatec.feature.ably.data.impl.MarketRepositoryImpl;
import com.meltatec.feature.ably.data.impl.OutfitRepositoryImpl;
import com.meltatec.feature.ably.viewmodel.usecase.AblyBridgeUseCase;
import com.garlatec.android.ui.widget.webView.AblyWebView;
import user.UserSession;
import app.config2.DeviceIdentity;
import app.config2.DeviceInfo;
import app.config2.ResourceStrings;
import app.config2.RequestSettings;
import app.coupon.progress2.CouponFlowHolder;
import app.cart.snapshot.CartSelectionSnapshotManager;
import app.datastore.PreferenceRepository;
import app.deeplink3.DeeplinkReservation;
import app.deeplink6.DeferredDeepLinkHandler;
import app.effect2.DeeplinkFetcher;
import app.flow2.ContextHolder;
import app.holder.SourceHolder;
import app.icon.IconScheduler;
import app.lifecycle.ActivityPlagueState;
import app.lifecycle.AppLifecycleObserver;
import app.lifecycle.BannerPlacementBlock;
import app.berry.order.BerryOrderRepository;
import app.video.listener.ListenerBroadcaster;
import app.widget.action.WidgetActionReceiverInjector;
import com.garlatec.android.widget.action.center.WidgetActionReceiver;
import app.effect2.AppDisplayConfig;
import app.network.AuthHeaderInterceptor;
import app.user.tracking.UserProfileMapper;
import app.notification.NotificationChannelManager;
import app.network.OkHttpProvider;
import app.network.tracing.NetworkSpanNotifier;
import app.network.tracing.TracingInterceptor;
import app.session.SessionTracker;
import app.session2.ConfigProviderImpl;
import app.session2.CookieWriter;
import app.session2.DeviceInfoProviderImpl;
import app.user2.UserRepositoryImpl;
import app.work.AppWorkerFactory;
import com.meltatec.arch.database.AppDatabaseFactory;
import com.meltatec.arch.user.data.database.UserDatabaseImpl;
import com.meltatec.feature.ably.data.impl.AdvertisementEventRepository;
import com.meltatec.feature.ably.data.impl.ComponentRepository;
import com.meltatec.feature.ably.data.impl.DynamicIconRepository;
import com.meltatec.feature.ably.data.impl.FolderRepositoryImpl;
import com.meltatec.feature.ably.data.impl.GoodsRepository;
import app.auth2.ClearUserRelateCacheDataUseCase;
import com.meltatec.feature.berry.database.InAppBillingDatabaseImpl;
import com.meltatec.feature.billing.FailedPurchaseInitializer;
import com.garlatec.android.util.icon.AblyIconChangeAlarmReceiver;
import com.garlatec.android.util.icon.AblyIconChangeWorker;
import com.garlatec.android.util.icon.AblyRestoreIconSchedulerWorker;
import com.meltatec.feature.ably.data.impl.ConfigDataSourceImpl;
import com.meltatec.feature.ably.data.impl.NotificationRepositoryImpl;
import com.meltatec.feature.ably.database.impl.cache.config.CoreDatabaseImpl;
import com.meltatec.feature.ablylog.data.database.AnalyticsDatabaseImpl;
import com.meltatec.feature.ably.data.impl.UserFlagStore;
import com.garlatec.android.AblyApplication;
import com.garlatec.android.initializer.AnalyticsInitializer;
import com.garlatec.android.react.AppReactPackage;
import com.garlatec.android.react.LocalStorageBridge;
import com.garlatec.android.react.ReactConfiguration;
import com.garlatec.android.react.ReactNativeBridge;
import com.garlatec.android.ui.widget.webView.WebViewBridge;
import com.garlatec.android.ui.widget.webView.WebViewHandler;
import com.garlatec.android.util.DeeplinkManager;
import braze.BrazeAnalyticsTracker;
import com.google.common.collect.ImmutableMap;
import com.google.common.collect.ImmutableSet;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.internal.DoubleCheck;
import dagger.internal.Provider;
import kotlin.jvm.functions.Function2;
import network.ApiProvider;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import install.InitOnceOnlyForInstallUserUseCase;
import routing.RoadDispatcher;
import session.AppSessionProvider;
import session.SessionObserver;
import startup.StartupHandler;
import state.CartSelectionSnapshot;
import state.CouponProgressAddedCarts;
import tracking.TrackingManager;
import storage.datastore.DataStorePreferences;

/**
 * The singleton graph. It is built once per process by SingletonComponentProvider and creates the
 * app-wide objects: each provider below is scoped (built on first get, then kept), and
 * SwitchingProvider holds how each one is made. The retained, activity, fragment, view-model and
 * service components take their app-wide objects from here.
 */
public final class AppComponent extends AbstractCompositeBase implements AblyWebView.Dependencies, WidgetActionReceiverInjector,
        dagger.hilt.android.flags.FragmentGetContextFix.FragmentGetContextFixEntryPoint {

    /** Hilt's fragment getContext fix flag: no module contributes to it, so the set is empty (the fix stays on). */
    @Override
    public java.util.Set<Boolean> getDisableFragmentGetContextFix() {
        // Collections.emptySet is immutable and shared, so no caller can add a flag to it.
        return java.util.Collections.emptySet();
    }

    /** Holds the application the graph was built for. */
    public static final class ApplicationModule {
        /**
         * Typed as ComponentApplication, but SwitchingProvider.get reads it as a plain Application
         * for the constructors that need a context.
         */
        public final ComponentApplication application;

        public ApplicationModule(ComponentApplication application) {
            // Set once here and never reassigned; each provider reads it on every get.
            this.application = application;
        }
    }

    /**
     * The holder the graph was built from; the constructor reads only its source, into
     * applicationModule.
     */
    public final SourceHolder sourceHolder;
    /**
     * Built in the constructor before initialize. Every SwitchingProvider.get reads the
     * application from it.
     */
    public final ApplicationModule applicationModule;
    /**
     * An alias of this, given to the providers and holders. Inside an anonymous class, this names
     * that class instead, so self is how those bodies reach the component.
     */
    public final AppComponent self = this;

    /**
     * Id 0: an AppCoroutineScope over the application. Many of the objects below, and the
     * application's own field, get this same scope.
     */
    public Provider<ContextHolder> coroutineDelegate;
    /**
     * Id 1: a PreferenceRepository over AppModule.provideDataStore. The same instance is also
     * handed out as DataStorePreferences by getPreferenceProvider and to the React local storage
     * bridge.
     */
    public Provider<PreferenceRepository> preferenceProvider;
    /**
     * Id 2: a NetworkSpanNotifier on the app scope. The TracingInterceptor from createInterceptors
     * reports to it.
     */
    public Provider<NetworkSpanNotifier> sentryBridge;
    /**
     * Id 3: made from createInterceptors, so its first get also builds the device identity, device
     * info, preferences, scope and span notifier those interceptors need.
     */
    public Provider<OkHttpClient> okHttpClient;
    /**
     * Id 4: AppModule.provideRetrofit over the okHttpClient above. legacyRetrofit (id 73) is built
     * over the same client.
     */
    public Provider<Retrofit> retrofit;
    /** The app module's own APIs' Retrofit (AppModule.provideLegacyRetrofit), one for the app. */
    public Provider<Retrofit> legacyRetrofit;
    /**
     * Id 5, made from retrofit. The repositories and data sources built below reach the backend
     * through this one instance.
     */
    public Provider<ApiProvider> apiProvider;
    /**
     * Id 6: a CookieWriter for the backend URL. It is also the listener set of the RoadDispatcher
     * (id 7) and goes to the sign-in and config sources.
     */
    public Provider<CookieWriter> cookieProvider;
    /**
     * Id 7: a RoadDispatcher whose listener set holds the cookie writer alone.
     */
    public Provider<RoadDispatcher> storageDispatcher;
    /**
     * Id 8: the CompositeTracker. Its first get builds the event logger (id 24) and the Braze
     * tracker (id 31), and with them the log database.
     */
    public Provider<CompositeTracker> analyticsTrackerHub;
    /**
     * Id 9: a DeeplinkReservation with no dependencies, one for the app.
     */
    public Provider<DeeplinkReservation> giftProvider;
    public Provider<CouponFlowHolder> aboutProvider;
    /**
     * Id 11: DeviceInfoProviderImpl. It is also returned as DeviceIdentity by
     * getDeviceInfoProvider and given to the auth header interceptor and to each WebViewBridge.
     */
    public Provider<DeviceInfoProviderImpl> deviceIdentity;
    /**
     * Id 12: the factory from which ids 13, 21, 22 and 41 each create a separate database, named
     * user, cache, log and billing.
     */
    public Provider<AppDatabaseFactory> databaseFactory;
    public Provider<UserDatabaseImpl> userDatabase;
    /**
     * Id 14: UserRepositoryImpl. It is returned as UserSession by getUserSession, wrapped by
     * sessionProvider (id 15), and given to the bridge, cart and coupon objects.
     */
    public Provider<UserRepositoryImpl> routeProvider;
    public Provider<UserRepositoryHolder> sessionProvider;
    /**
     * Id 16: SignInRepository. loginProvider is this same provider object, so both fields give one
     * instance.
     */
    public Provider<SignInRepository> tokenRepository;
    /**
     * Id 17: UserFlagStore. The application's laboratoryRepository field and the
     * LaboratoryDataSource (id 71) both receive this instance.
     */
    public Provider<UserFlagStore> userProvider;
    public Provider<DeviceInfo> deviceInfo;
    public Provider<AppSessionProvider> appSessionProvider;
    public Provider<InitOnceOnlyForInstallUserUseCase> initOnceOnlyForInstallUserUseCase;
    /**
     * Id 21: the database created under the name cache. Several repositories below take their DAOs
     * from it.
     */
    public Provider<CoreDatabaseImpl> coreDatabase;
    public Provider<AnalyticsDatabaseImpl> analyticsDatabase;
    public Provider<SessionTracker> sessionTracker;
    /**
     * Id 24: the EventLogger. The tracker hub wraps it in a RepositoryEventLogger, and the
     * lifecycle observer is given it directly.
     */
    public Provider<EventLogger> loggingRepository;
    public Provider<AirbridgeEventTracker> airbridgeTracker;
    public Provider<DeferredDeepLinkHandler> deferredDeepLinkProvider;
    public Provider<ConfigProviderImpl> configProvider;
    public Provider<ConfigDataSourceImpl> configRepository;
    /**
     * Id 29: a DeeplinkManager over the sign-in repository and the config source.
     */
    public Provider<DeeplinkManager> notificationProvider;
    /**
     * Id 30: a lambda that reads okHttpClient on each call; see its case in SwitchingProvider.
     */
    public Provider<OkHttpProvider> okHttpProvider;
    public Provider<BrazeAnalyticsTracker> pageTracker;
    public Provider<CartSelectionSnapshot> cartSelectionSnapshot;
    public Provider<CouponProgressAddedCarts> couponProgressAddedCarts;
    public Provider<CartSelectionSnapshotManager> cartSnapshotCollector;
    public Provider<ComponentRepository> recommendRepository;
    public Provider<NotificationChannelManager> notificationChannelManager;
    public Provider<NotificationRepositoryImpl> notificationRepository;
    public Provider<AdvertisementEventRepository> homeRepository;
    /**
     * Id 39: the IconScheduler shared by the icon alarm receiver, both icon workers and the
     * lifecycle observer.
     */
    public Provider<IconScheduler> iconScheduler;
    /**
     * Id 40: AppLifecycleObserver. Its first get builds a wide part of the graph, including the
     * tracker hub, the event logger, the ad event repository and the icon scheduler.
     */
    public Provider<AppLifecycleObserver> lifecycleTracker;
    public Provider<InAppBillingDatabaseImpl> inAppBillingDatabase;
    public Provider<FolderRepositoryImpl> folderRepository;
    /**
     * Id 43: ClearUserRelateCacheDataUseCase, built over the user, folder and ad event
     * repositories. Each LogoutUseCase made by the bridge factory receives it.
     */
    public Provider<ClearUserRelateCacheDataUseCase> productListProvider;
    public Provider<GoodsRepository> goodsRepository;
    public Provider<IxmeRioRepository> ixmeRioRepository;
    public Provider<ResourceStrings> resourceStrings;
    public Provider<HistoryRepository> historyRepository;
    public Provider<FenbeRiaRepository> wishlistProvider;
    public Provider<FavoriteRepository> marketRepository;
    public Provider<OutfitRepository> outfitRepository;
    public Provider<ResourceProvider> resourceProvider;
    public Provider<AblyBridgeUseCase.Factory> bridgeUseCase;
    /**
     * Not wrapped separately: it is assigned the tokenRepository provider object in initialize.
     */
    public Provider<SignInRepository> loginProvider;
    public Provider<SocialLoginService> authProvider;
    /**
     * Id 54 is the one provider wrapped in SingleCheck rather than DoubleCheck. It still caches
     * its first result, but without a lock, so two threads asking first at the same moment can
     * each build one.
     */
    public Provider<WebViewInterface.Factory> webViewInterfaceFactory;
    /**
     * Id 55: the app-wide EventHub, also handed to the coupon download use case (id 56).
     */
    public Provider<EventHub> couponEventHub;
    public Provider<CouponDownloadUseCase> widgetRepository;
    public Provider<ConnectionState> connectionState;
    public Provider<QueryRunner> sessionRepository;
    public Provider<GoodsFeedbackApiProxy> exposureRepository;
    public Provider<RecommendGoodsRepository> recommendSheetRepository;
    public Provider<CartUpsellCouponsState> cartUpsellCouponsState;
    public Provider<CartApiClient> cartRepository;
    public Provider<FilterRepositoryImpl> filterRepository;
    public Provider<GarneRixRepository> garneRixRepository;
    public Provider<OverviewRepositoryImpl> overviewRepository;
    public Provider<CalbeTorRepository2> adLoader;
    public Provider<SortDataSourceImpl> sortSource;
    public Provider<SearchKeywordDataSource> searchKeywordRepository;
    public Provider<PopupRepositoryImpl> popupRepository;
    /**
     * Id 70: a FastDeliveryDepartureCalculator, backed only by the preferences.
     */
    public Provider<FastDeliveryDepartureCalculator> calendarRepository;
    public Provider<com.garlatec.android.datasource.LaboratoryDataSource> laboratoryRepository;
    public Provider<com.meltatec.feature.ably.data.impl.LikeRepository> goodsFullLengthFitRepository;

    public AppComponent(SourceHolder sourceHolder) {
        this.sourceHolder = sourceHolder;
        this.applicationModule = new ApplicationModule(sourceHolder.source);
        // applicationModule must be set before any provider runs. Because initialize only wraps
        // providers and calls no get, assigning it first is enough.
        initialize();
    }

    private void initialize() {
        // DoubleCheck caches the first object its SwitchingProvider returns and locks that first
        // get, so every later get from any thread yields the one instance. Nothing is built here;
        // each id is constructed on its first get.
        this.coroutineDelegate = DoubleCheck.provider(new SwitchingProvider<ContextHolder>(self, 0));
        this.preferenceProvider = DoubleCheck.provider(new SwitchingProvider<PreferenceRepository>(self, 1));
        this.sentryBridge = DoubleCheck.provider(new SwitchingProvider<NetworkSpanNotifier>(self, 2));
        this.okHttpClient = DoubleCheck.provider(new SwitchingProvider<OkHttpClient>(self, 3));
        this.retrofit = DoubleCheck.provider(new SwitchingProvider<Retrofit>(self, 4));
        this.apiProvider = DoubleCheck.provider(new SwitchingProvider<ApiProvider>(self, 5));
        this.cookieProvider = DoubleCheck.provider(new SwitchingProvider<CookieWriter>(self, 6));
        this.storageDispatcher = DoubleCheck.provider(new SwitchingProvider<RoadDispatcher>(self, 7));
        this.analyticsTrackerHub = DoubleCheck.provider(new SwitchingProvider<CompositeTracker>(self, 8));
        this.giftProvider = DoubleCheck.provider(new SwitchingProvider<DeeplinkReservation>(self, 9));
        this.aboutProvider = DoubleCheck.provider(new SwitchingProvider<CouponFlowHolder>(self, 10));
        this.deviceIdentity = DoubleCheck.provider(new SwitchingProvider<DeviceInfoProviderImpl>(self, 11));
        this.databaseFactory = DoubleCheck.provider(new SwitchingProvider<AppDatabaseFactory>(self, 12));
        this.userDatabase = DoubleCheck.provider(new SwitchingProvider<UserDatabaseImpl>(self, 13));
        this.routeProvider = DoubleCheck.provider(new SwitchingProvider<UserRepositoryImpl>(self, 14));
        this.sessionProvider = DoubleCheck.provider(new SwitchingProvider<UserRepositoryHolder>(self, 15));
        this.tokenRepository = DoubleCheck.provider(new SwitchingProvider<SignInRepository>(self, 16));
        this.userProvider = DoubleCheck.provider(new SwitchingProvider<UserFlagStore>(self, 17));
        this.deviceInfo = DoubleCheck.provider(new SwitchingProvider<DeviceInfo>(self, 18));
        this.appSessionProvider = DoubleCheck.provider(new SwitchingProvider<AppSessionProvider>(self, 19));
        this.initOnceOnlyForInstallUserUseCase = DoubleCheck.provider(new SwitchingProvider<InitOnceOnlyForInstallUserUseCase>(self, 20));
        this.coreDatabase = DoubleCheck.provider(new SwitchingProvider<CoreDatabaseImpl>(self, 21));
        this.analyticsDatabase = DoubleCheck.provider(new SwitchingProvider<AnalyticsDatabaseImpl>(self, 22));
        this.sessionTracker = DoubleCheck.provider(new SwitchingProvider<SessionTracker>(self, 23));
        this.loggingRepository = DoubleCheck.provider(new SwitchingProvider<EventLogger>(self, 24));
        this.airbridgeTracker = DoubleCheck.provider(new SwitchingProvider<AirbridgeEventTracker>(self, 25));
        this.deferredDeepLinkProvider = DoubleCheck.provider(new SwitchingProvider<DeferredDeepLinkHandler>(self, 26));
        this.configProvider = DoubleCheck.provider(new SwitchingProvider<ConfigProviderImpl>(self, 27));
        this.configRepository = DoubleCheck.provider(new SwitchingProvider<ConfigDataSourceImpl>(self, 28));
        this.notificationProvider = DoubleCheck.provider(new SwitchingProvider<DeeplinkManager>(self, 29));
        this.okHttpProvider = DoubleCheck.provider(new SwitchingProvider<OkHttpProvider>(self, 30));
        this.pageTracker = DoubleCheck.provider(new SwitchingProvider<BrazeAnalyticsTracker>(self, 31));
        this.cartSelectionSnapshot = DoubleCheck.provider(new SwitchingProvider<CartSelectionSnapshot>(self, 32));
        this.couponProgressAddedCarts = DoubleCheck.provider(new SwitchingProvider<CouponProgressAddedCarts>(self, 33));
        this.cartSnapshotCollector = DoubleCheck.provider(new SwitchingProvider<CartSelectionSnapshotManager>(self, 34));
        this.recommendRepository = DoubleCheck.provider(new SwitchingProvider<ComponentRepository>(self, 35));
        this.notificationChannelManager = DoubleCheck.provider(new SwitchingProvider<NotificationChannelManager>(self, 36));
        this.notificationRepository = DoubleCheck.provider(new SwitchingProvider<NotificationRepositoryImpl>(self, 37));
        this.homeRepository = DoubleCheck.provider(new SwitchingProvider<AdvertisementEventRepository>(self, 38));
        this.iconScheduler = DoubleCheck.provider(new SwitchingProvider<IconScheduler>(self, 39));
        this.lifecycleTracker = DoubleCheck.provider(new SwitchingProvider<AppLifecycleObserver>(self, 40));
        this.inAppBillingDatabase = DoubleCheck.provider(new SwitchingProvider<InAppBillingDatabaseImpl>(self, 41));
        this.folderRepository = DoubleCheck.provider(new SwitchingProvider<FolderRepositoryImpl>(self, 42));
        this.productListProvider = DoubleCheck.provider(new SwitchingProvider<ClearUserRelateCacheDataUseCase>(self, 43));
        this.goodsRepository = DoubleCheck.provider(new SwitchingProvider<GoodsRepository>(self, 44));
        this.ixmeRioRepository = DoubleCheck.provider(new SwitchingProvider<IxmeRioRepository>(self, 45));
        this.resourceStrings = DoubleCheck.provider(new SwitchingProvider<ResourceStrings>(self, 46));
        this.historyRepository = DoubleCheck.provider(new SwitchingProvider<HistoryRepository>(self, 47));
        this.wishlistProvider = DoubleCheck.provider(new SwitchingProvider<FenbeRiaRepository>(self, 48));
        this.marketRepository = DoubleCheck.provider(new SwitchingProvider<FavoriteRepository>(self, 49));
        this.outfitRepository = DoubleCheck.provider(new SwitchingProvider<OutfitRepository>(self, 50));
        this.resourceProvider = DoubleCheck.provider(new SwitchingProvider<ResourceProvider>(self, 51));
        this.bridgeUseCase = DoubleCheck.provider(new SwitchingProvider<AblyBridgeUseCase.Factory>(self, 52));
        // Must follow the tokenRepository assignment above. It copies the field's current value,
        // which is still null before that line runs.
        this.loginProvider = tokenRepository;
        this.authProvider = DoubleCheck.provider(new SwitchingProvider<SocialLoginService>(self, 53));
        // SingleCheck, unlike the DoubleCheck wrappers around it; see the field's comment.
        this.webViewInterfaceFactory = SingleCheck.provider(new SwitchingProvider<WebViewInterface.Factory>(self, 54));
        this.couponEventHub = DoubleCheck.provider(new SwitchingProvider<EventHub>(self, 55));
        this.widgetRepository = DoubleCheck.provider(new SwitchingProvider<CouponDownloadUseCase>(self, 56));
        this.connectionState = DoubleCheck.provider(new SwitchingProvider<ConnectionState>(self, 57));
        this.sessionRepository = DoubleCheck.provider(new SwitchingProvider<QueryRunner>(self, 58));
        this.exposureRepository = DoubleCheck.provider(new SwitchingProvider<GoodsFeedbackApiProxy>(self, 59));
        this.recommendSheetRepository = DoubleCheck.provider(new SwitchingProvider<RecommendGoodsRepository>(self, 60));
        this.cartUpsellCouponsState = DoubleCheck.provider(new SwitchingProvider<CartUpsellCouponsState>(self, 61));
        this.cartRepository = DoubleCheck.provider(new SwitchingProvider<CartApiClient>(self, 62));
        this.filterRepository = DoubleCheck.provider(new SwitchingProvider<FilterRepositoryImpl>(self, 63));
        this.garneRixRepository = DoubleCheck.provider(new SwitchingProvider<GarneRixRepository>(self, 64));
        this.overviewRepository = DoubleCheck.provider(new SwitchingProvider<OverviewRepositoryImpl>(self, 65));
        this.adLoader = DoubleCheck.provider(new SwitchingProvider<CalbeTorRepository2>(self, 66));
        this.sortSource = DoubleCheck.provider(new SwitchingProvider<SortDataSourceImpl>(self, 67));
        this.searchKeywordRepository = DoubleCheck.provider(new SwitchingProvider<SearchKeywordDataSource>(self, 68));
        this.popupRepository = DoubleCheck.provider(new SwitchingProvider<PopupRepositoryImpl>(self, 69));
        this.calendarRepository = DoubleCheck.provider(new SwitchingProvider<FastDeliveryDepartureCalculator>(self, 70));
        this.laboratoryRepository = DoubleCheck.provider(new SwitchingProvider<com.garlatec.android.datasource.LaboratoryDataSource>(self, 71));
        this.goodsFullLengthFitRepository = DoubleCheck.provider(new SwitchingProvider<com.meltatec.feature.ably.data.impl.LikeRepository>(self, 72));
        // Placed after id 72 although its field is declared earlier. Fields are read only inside
        // get, so assignment order matters only for the loginProvider alias above.
        this.legacyRetrofit = DoubleCheck.provider(new SwitchingProvider<Retrofit>(self, 73));
    }

    /**
     * The interceptors every Retrofit client of the app runs, in order.
     */
    public List<Interceptor> createInterceptors() {
        // A new list on each call. okHttpClient (id 3) calls it; because that provider is scoped,
        // its client is made from the list once.
        List<Interceptor> interceptors = new ArrayList<>();
        // The auth header interceptor takes the list's first slot, ahead of tracing. Creating it
        // gets ids 11, 18, 1 and 0, building any not yet built.
        interceptors.add(new AuthHeaderInterceptor(deviceIdentity.get(), deviceInfo.get(), preferenceProvider.get(), coroutineDelegate.get()));
        // The tracing interceptor reports to the span notifier (id 2), which itself needs the app
        // scope.
        interceptors.add(new TracingInterceptor(sentryBridge.get()));
        return interceptors;
    }

    // ApplicationInitializer
    @Override
    public void onApplicationAttached(AblyApplication application) {
        // Each get in this method builds its object, and that object's dependencies, if nothing
        // has asked for them yet; later gets return the cached singleton.
        application.coroutineDelegate = coroutineDelegate.get();
        application.preferenceProvider = preferenceProvider.get();
        // A new AppWorkerFactory over the map workerCreators builds on this call.
        application.workerFactory = new AppWorkerFactory(workerCreators());
        // StartupHandler, SessionObserver, TrackingManager and ReactConfiguration are created
        // fresh on each call, not taken from the graph.
        application.startupHandler = new StartupHandler();
        application.configRepository = configRepository.get();
        application.deferredDeepLinkProvider = deferredDeepLinkProvider.get();
        application.sessionTracker = sessionTracker.get();
        application.appSessionProvider = appSessionProvider.get();
        application.initOnceOnlyForInstallUserUseCase = initOnceOnlyForInstallUserUseCase.get();
        application.sessionObserver = new SessionObserver();
        // The lambda runs once per bridge, so each call makes a new WebViewBridge. The user
        // session and device identity it receives are the shared singletons.
        application.webViewBridgeFactory = (bridgeContext, effectProducer) ->
                new WebViewBridge(bridgeContext, effectProducer, routeProvider.get(), deviceIdentity.get());
        // An anonymous Factory that overrides nothing. It compiles only because
        // WebViewHandler.Factory has no abstract member, so each call runs the Factory's own code.
        application.webViewHandlerFactory = new WebViewHandler.Factory() {
        };
        // An empty set: no extra initializers are handed to the application.
        application.appInitializers = ImmutableSet.of();
        application.trackingManager = new TrackingManager();
        application.reactConfiguration = new ReactConfiguration();
        // The app's own React Native package: its two native modules are built per React context.
        application.reactNativeAblyPackage = new AppReactPackage(
                reactContext -> new ReactNativeBridge(reactContext, coroutineDelegate.get()),
                reactContext -> new LocalStorageBridge(reactContext, preferenceProvider.get(), coroutineDelegate.get()));
        // Empty as well: besides the package set just above, no React packages are added here.
        application.reactPackages = ImmutableSet.of();
        // React Native's networking runs the same interceptors as the app's own client.
        application.interceptors = ImmutableSet.copyOf(okHttpClient.get().interceptors());
        application.okHttpProvider = okHttpProvider.get();
        application.lifecycleTracker = lifecycleTracker.get();
        // Receives the UserFlagStore singleton (id 17).
        application.laboratoryRepository = userProvider.get();
        // The SingleCheck-wrapped factory (id 54).
        application.webViewInterfaceFactory = webViewInterfaceFactory.get();
    }

    /**
     * The workers that take more than a Context and WorkerParameters, by class name. Workers not
     * listed are built by WorkManager's own factory.
     */
    public Map<String, Function2<Context, WorkerParameters, ListenableWorker>> workerCreators() {
        // A new map on each call, keyed by each worker's fully qualified class name from getName.
        Map<String, Function2<Context, WorkerParameters, ListenableWorker>> creators = new HashMap<>();
        // iconScheduler.get() runs inside the lambda when a worker is created. Because it is
        // scoped, both icon workers get the same scheduler.
        creators.put(AblyIconChangeWorker.class.getName(), (context, params) -> new AblyIconChangeWorker(context, params, iconScheduler.get()));
        creators.put(AblyRestoreIconSchedulerWorker.class.getName(), (context, params) -> new AblyRestoreIconSchedulerWorker(context, params, iconScheduler.get()));
        return creators;
    }

    // WidgetActionReceiverInjector: the widget action receiver's tracker.
    @Override
    public void injectWidgetActionReceiver(WidgetActionReceiver receiver) {
        // The receiver's tracker is the same CompositeTracker that getTracker returns.
        receiver.compositeTracker = analyticsTrackerHub.get();
    }

    // ObtaTroHost: the home-screen widget receivers' scope, and the benefit widget's benefit lookup.
    @Override
    public void injectWidgetReceiver(base.BaseWidgetReceiver<?> receiver) {
        // Every widget receiver gets the app scope.
        receiver.coroutineDelegate = coroutineDelegate.get();
        // Only the ObtaTro receiver also gets a benefit repository, a new one per injection over
        // the shared apiProvider.
        if (receiver instanceof com.garlatec.android.widget.feature.obtatro.ObtaTroWidgetReceiver) {
            ((com.garlatec.android.widget.feature.obtatro.ObtaTroWidgetReceiver) receiver).benefitRepository =
                    new com.meltatec.feature.ably.data.impl.BenefitRepository(apiProvider.get());
        }
    }

    // IconProvider: the icon alarm receiver's fields.
    @Override
    public void injectAblyIconChangeAlarmReceiver(AblyIconChangeAlarmReceiver receiver) {
        // The receiver shares the scope and the scheduler (ids 0 and 39) with the rest of the app.
        receiver.coroutineDelegate = coroutineDelegate.get();
        receiver.ablyIconScheduler = iconScheduler.get();
    }

    // FailedPurchaseHandler: the failed-purchase start-up step resends through the backend's
    // order API, with the retry counts kept in the billing database.
    @Override
    public void handle(FailedPurchaseInitializer initializer) {
        // A new order repository per call, over the scoped API and the billing database's retry
        // state. The billing database (id 41) is created on its first get.
        initializer.billingHelper = new BerryOrderRepository(apiProvider.get(), inAppBillingDatabase.get().getRetryState());
        // The purchase store is the CompositeTracker (id 8).
        initializer.purchaseStore = analyticsTrackerHub.get();
        initializer.coroutineDelegate = coroutineDelegate.get();
    }

    // AnalyticsInitializerCallback: the analytics start-up step takes its trackers from here.
    @Override
    public void initialize(AnalyticsInitializer initializer) {
        // The analytics step gets the tracker hub, the user repository holder, the app scope, the
        // Airbridge and Braze trackers, the config provider and the cart snapshot collector, all
        // graph singletons.
        initializer.compositeTracker = analyticsTrackerHub.get();
        initializer.getUserFlow = sessionProvider.get();
        initializer.coroutineDelegate = coroutineDelegate.get();
        initializer.airbridgeTracker = airbridgeTracker.get();
        initializer.brazeTracker = pageTracker.get();
        initializer.configProvider = configProvider.get();
        initializer.cartSelectionSnapshotCollector = cartSnapshotCollector.get();
    }

    // ViewModelComponents.HolderEntryPoint (through ComponentEntryPoints.Lookup)
    @Override
    public ApplicationHolder applicationHolder() {
        // A new holder per call, over this component.
        return new ApplicationHolder(self);
    }

    // ActivityRetainedComponentManager.ActivityRetainedComponentBuilderEntryPoint (through
    // ComponentEntryPoints.Lookup): Hilt's activity managers build each retained component here.
    @Override
    public ActivityRetainedComponentBuilder retainedComponentBuilder() {
        // A new builder per call. Each build() returns a new AppScopeComponent over this graph, so
        // retained components never share one another's state through this builder.
        return new ActivityRetainedComponentBuilder() {
            @Override
            public ActivityRetainedComponentBuilder savedStateHandleHolder(SavedStateHandleHolder holder) {
                // Throws NullPointerException on a null holder, then drops it; nothing built here
                // reads the saved-state holder.
                dagger.internal.Preconditions.checkNotNull(holder);
                return this;
            }

            @Override
            public ActivityRetainedComponent build() {
                // self, not this: inside the anonymous builder, this would be the builder rather
                // than the component.
                return new AppScopeComponent(self);
            }
        };
    }

    // ServiceComponentProvider.ServiceComponentEntryPoint
    @Override
    public ServiceComponentHolder getServiceComponentHolder() {
        // A new holder per call, over the same graph.
        return new ServiceComponentHolder(self);
    }

    // ContextChecker.Check: the fragment getContext fix stays on.
    @Override
    public boolean isGetContextFixDisabled() {
        // The fix stays on, matching the empty flag set returned above.
        return false;
    }

    // WidgetActionHost
    @Override
    public CompositeTracker getTracker() {
        // The same CompositeTracker given to the widget action receiver.
        return analyticsTrackerHub.get();
    }

    // ExperimentDependencies
    @Override
    public DataStorePreferences getPreferenceProvider() {
        // The PreferenceRepository (id 1), handed out under its DataStorePreferences type.
        return preferenceProvider.get();
    }

    @Override
    public DeviceIdentity getDeviceInfoProvider() {
        // DeviceInfoProviderImpl (id 11), seen here as DeviceIdentity.
        return deviceIdentity.get();
    }

    @Override
    public DeviceInfo getEnv() {
        // The AppDeviceInfo built by id 18.
        return deviceInfo.get();
    }

    // AblyWebView.Dependencies
    @Override
    public UserSession getUserSession() {
        // The UserRepositoryImpl (id 14), seen by web views as their UserSession.
        return routeProvider.get();
    }

    @Override
    public OkHttpClient getOkHttpClient() {
        // The one scoped client, carrying the interceptors from createInterceptors.
        return okHttpClient.get();
    }

    /**
     * Maps an id to the code that builds that object. It keeps no cache of its own, so each get
     * builds anew; caching comes from the DoubleCheck or SingleCheck wrapped around it in
     * initialize.
     */
    public static final class SwitchingProvider<T> implements Provider<T> {
        public final AppComponent component;
        /**
         * Chosen in initialize. Ids 0 to 73 are handled, and any other id makes get throw
         * AssertionError.
         */
        public final int id;

        public SwitchingProvider(AppComponent component, int id) {
            this.component = component;
            this.id = id;
        }

        /**
         * The cast is unchecked. The type argument given in initialize must match what the case
         * builds; otherwise a ClassCastException shows up only where the caller uses the value.
         */
        @SuppressWarnings("unchecked")
        @Override
        public T get() {
            // Read from the module on each get; the cases that need a context take it from here.
            Application application = component.applicationModule.application;
            switch (id) {
                case 0:
                    return (T) new AppCoroutineScope(application);
                case 1:
                    // The DataStore comes from AppModule.provideDataStore over the application.
                    return (T) new PreferenceRepository(AppModule.provideDataStore(application));
                case 2:
                    // Getting id 2 first builds id 0.
                    return (T) new NetworkSpanNotifier(component.coroutineDelegate.get());
                case 3:
                    // createInterceptors builds ids 11, 18, 1, 0 and 2 before the client exists.
                    return (T) AppModule.provideOkHttpClient(component.createInterceptors());
                case 4:
                    // Example trace: the first apiProvider.get() runs id 5, which gets retrofit
                    // (id 4), which gets okHttpClient (id 3), which calls createInterceptors.
                    // Every later get returns the cached objects.
                    return (T) AppModule.provideRetrofit(component.okHttpClient.get());
                case 5:
                    return (T) AppModule.provideApiProvider(component.retrofit.get());
                case 6:
                    // Cookies the app writes go to the backend's own domain.
                    return (T) new CookieWriter(ImmutableSet.of(AppModule.backendUrl()));
                case 7:
                    // The listener set holds just the cookie writer, so getting id 7 builds id 6
                    // first.
                    return (T) new RoadDispatcher(ImmutableSet.<RoadDispatcher.RoadListener>of(component.cookieProvider.get()));
                case 8:
                    // Each tracker with the mapper that makes its user from the app's user: the app's
                    // own event log (sent to the backend) and Braze.
                    return (T) new CompositeTracker(new AnalyticsContext(), ImmutableSet.<AnalyticsTrackerBridge<?, ?, ?>>of(
                            new AnalyticsTrackerBridge<>(new RepositoryEventLogger(component.loggingRepository.get()), new LogEventFactory()),
                            new AnalyticsTrackerBridge<>(component.pageTracker.get(), new UserProfileMapper())));
                case 9:
                    return (T) new DeeplinkReservation();
                case 10:
                    return (T) new CouponFlowHolder();
                case 11:
                    // Needs the preferences and the scope, ids 1 and 0.
                    return (T) new DeviceInfoProviderImpl(application, component.preferenceProvider.get(), component.coroutineDelegate.get());
                case 12:
                    // Every database the factory creates is given the scope's error context.
                    return (T) new AppDatabaseFactory(application, component.coroutineDelegate.get().getErrorContext());
                case 13:
                    // Each create call here names a different database. Scoping the providers
                    // keeps one instance per name.
                    return (T) component.databaseFactory.get().create(UserDatabaseImpl.class, "user");
                case 14:
                    // Takes the API, the user database's measure, the preferences, the dispatcher,
                    // the scope and the device info, so its first get can build the whole network
                    // chain and the user database.
                    return (T) new UserRepositoryImpl(component.apiProvider.get(), component.userDatabase.get().getMeasure(), component.preferenceProvider.get(), component.storageDispatcher.get(), component.coroutineDelegate.get(), component.deviceInfo.get());
                case 15:
                    // Wraps the one UserRepositoryImpl (id 14).
                    return (T) new UserRepositoryHolder(component.routeProvider.get());
                case 16:
                    // Shares the cookie writer and the dispatcher with the config source (id 28).
                    return (T) new SignInRepository(component.apiProvider.get(), component.cookieProvider.get(), component.storageDispatcher.get(), component.preferenceProvider.get(), component.coroutineDelegate.get());
                case 17:
                    // Needs the dispatcher and the preferences.
                    return (T) new UserFlagStore(component.storageDispatcher.get(), component.preferenceProvider.get());
                case 18:
                    return (T) new AppDeviceInfo(application);
                case 19:
                    return (T) new AppSessionProvider(component.preferenceProvider.get(), component.coroutineDelegate.get());
                case 20:
                    // Builds id 19 first. The application receives both this use case and that
                    // same AppSessionProvider.
                    return (T) new InitOnceOnlyForInstallUserUseCase(component.appSessionProvider.get());
                case 21:
                    return (T) component.databaseFactory.get().create(CoreDatabaseImpl.class, "cache");
                case 22:
                    return (T) component.databaseFactory.get().create(AnalyticsDatabaseImpl.class, "log");
                case 23:
                    // Reads the log database's logging DAO, which the event logger (id 24) also
                    // writes through.
                    return (T) new SessionTracker(component.analyticsDatabase.get().getLogging());
                case 24:
                    // No completion hook is bound for the event logger.
                    return (T) new EventLogger(component.apiProvider.get(), component.analyticsDatabase.get().getLogging(), component.deviceInfo.get(), component.sessionTracker.get(), null, new AppiumLogger(), component.preferenceProvider.get(), component.coroutineDelegate.get());
                case 25:
                    // No completion hook is bound: the app's own log is not told of Airbridge events.
                    return (T) new AirbridgeEventTracker(null);
                case 26:
                    // The DeeplinkFetcher is built here once, since this provider is scoped, over
                    // the Airbridge tracker (id 25).
                    return (T) new DeferredDeepLinkHandler(component.coroutineDelegate.get(), component.appSessionProvider.get(), new DeeplinkFetcher(component.airbridgeTracker.get(), application));
                case 27:
                    // No in-app defaults: each key falls back to its own default value.
                    return (T) new ConfigProviderImpl(ImmutableMap.<String, Object>of());
                case 28:
                    // Draws on eight parts of the graph, among them the configProvider with its
                    // empty defaults and the core database's configRepository.
                    return (T) new ConfigDataSourceImpl(component.apiProvider.get(), component.preferenceProvider.get(), component.configProvider.get(), component.cookieProvider.get(), component.storageDispatcher.get(), component.coreDatabase.get().configRepository(), component.deviceIdentity.get(), component.deviceInfo.get());
                case 29:
                    // Getting id 29 builds the sign-in repository (id 16) and the config source
                    // (id 28) with their dependencies.
                    return (T) new DeeplinkManager(component.tokenRepository.get(), component.configRepository.get());
                case 30:
                    // The lambda gets the client on each call instead of capturing it, so building
                    // id 30 does not build the OkHttp client. Every call returns the one scoped
                    // client.
                    return (T) (OkHttpProvider) () -> component.okHttpClient.get();
                case 31:
                    // No completion hook is bound for the Braze tracker either.
                    return (T) new BrazeAnalyticsTracker(component.applicationModule.application, null);
                case 32:
                    // A plain snapshot holder; the collector (id 34) takes this same instance.
                    return (T) new CartSelectionSnapshot();
                case 33:
                    return (T) new CouponProgressAddedCarts();
                case 34:
                    // Takes the snapshot and added-carts singletons (ids 32 and 33), the user
                    // repository and the scope.
                    return (T) new CartSelectionSnapshotManager(application, component.routeProvider.get(), component.cartSelectionSnapshot.get(), component.couponProgressAddedCarts.get(), component.coroutineDelegate.get());
                case 35: {
                    // The core database is read once into a local for the four DAOs below. Because
                    // the provider is scoped, repeated gets would return the same database anyway.
                    CoreDatabaseImpl database = component.coreDatabase.get();
                    return (T) new ComponentRepository(component.apiProvider.get(), database.fenbeRiaDao(), database.componentDao(), database.marketFavoriteRepository(), database.outfitBookmarkDao2(), component.coroutineDelegate.get());
                }
                case 36:
                    // Creates the app's notification channel when built.
                    return (T) new NotificationChannelManager(component.applicationModule.application, new AppDisplayConfig(component.applicationModule.application));
                case 37:
                    // Takes the API, the preferences and the scope.
                    return (T) new NotificationRepositoryImpl(component.apiProvider.get(), component.preferenceProvider.get(), component.coroutineDelegate.get());
                case 38:
                    // The ad events wait in the core database's ad-event table until they are sent.
                    return (T) new AdvertisementEventRepository(component.apiProvider.get(), component.coreDatabase.get().adEventBatcher(), component.coroutineDelegate.get());
                case 39:
                    // The dagger.Lazy lambda defers configProvider until the icon repository calls
                    // get. Each call returns the scoped ConfigProviderImpl.
                    return (T) new IconScheduler(new DynamicIconRepository(component.deviceInfo.get(), component.preferenceProvider.get(), (dagger.Lazy<RequestSettings>) () -> component.configProvider.get()));
                case 40:
                    // Registers the app's activity lifecycle callbacks when built. The cart snapshot
                    // collector is the one listener told of the app going to and from the foreground.
                    return (T) new AppLifecycleObserver(application, component.analyticsTrackerHub.get(), component.preferenceProvider.get(), component.loggingRepository.get(), component.homeRepository.get(), component.deviceInfo.get(), component.iconScheduler.get(), new ActivityPlagueState(application), component.coroutineDelegate.get(), new ListenerBroadcaster(ImmutableSet.of(component.cartSnapshotCollector.get())), new BannerPlacementBlock());
                case 41:
                    // The database named billing. Its retry state feeds each order repository
                    // built for failed purchases.
                    return (T) component.databaseFactory.get().create(InAppBillingDatabaseImpl.class, "billing");
                case 42: {
                    CoreDatabaseImpl database = component.coreDatabase.get();
                    // Reads both the core database's folder table and the user database's measure.
                    return (T) new FolderRepositoryImpl(component.apiProvider.get(), database.folderRepository(), component.userDatabase.get().getMeasure(), database.fenbeRiaDao(), component.coroutineDelegate.get());
                }
                case 43:
                    // Depends on ids 14, 42 and 38, so its first get builds those repositories
                    // too.
                    return (T) new ClearUserRelateCacheDataUseCase(component.routeProvider.get(), component.folderRepository.get(), component.homeRepository.get());
                case 44:
                    // Shares the core database's fenbeRiaDao with ids 35, 42, 48 and 60.
                    return (T) new GoodsRepository(component.apiProvider.get(), component.coreDatabase.get().fenbeRiaDao());
                case 45:
                    // The IxmeRioRepository field holds this IxmeRioRepositoryImpl.
                    return (T) new IxmeRioRepositoryImpl(component.apiProvider.get());
                case 46:
                    return (T) new AppResourceStrings(application);
                case 47:
                    // Builds a CurrentCampaignRepository as the HistoryRepository.
                    return (T) new CurrentCampaignRepository(component.apiProvider.get(), component.configProvider.get());
                case 48:
                    // Takes the API, the config provider, the core and user databases, the
                    // preferences and the scope.
                    return (T) new FenbeRiaRepository(component.apiProvider.get(), component.configProvider.get(), component.coreDatabase.get().fenbeRiaDao(), component.userDatabase.get().getMeasure(), component.preferenceProvider.get(), component.coroutineDelegate.get());
                case 49:
                    // Builds MarketRepositoryImpl as the FavoriteRepository held in
                    // marketRepository.
                    return (T) new MarketRepositoryImpl(component.apiProvider.get(), component.coreDatabase.get().marketFavoriteRepository(), component.userDatabase.get().getMeasure());
                case 50: {
                    CoreDatabaseImpl database = component.coreDatabase.get();
                    // Takes both the bookmark and the like DAOs from one core database.
                    return (T) new OutfitRepositoryImpl(component.apiProvider.get(), database.outfitBookmarkDao2(), database.outfitLikeDao());
                }
                case 51:
                    // Built over the application alone.
                    return (T) new ResourceProviderImpl(application);
                case 52:
                    // The bridge requests of one page (web view or React Native screen), over its host and effects.
                    return (T) (AblyBridgeUseCase.Factory) (host, effects, tracker) -> new AblyBridgeUseCase(host, effects, tracker, component.tokenRepository.get(), component.routeProvider.get(), component.wishlistProvider.get(), component.marketRepository.get(), component.homeRepository.get(), component.outfitRepository.get(), component.folderRepository.get(), new LogoutUseCase(component.tokenRepository.get(), component.productListProvider.get(), component.routeProvider.get()), component.coroutineDelegate.get());
                case 53:
                    // The social sign-in SDKs (BaseActivity.authProvider): Naver's stored login is kept, its client named after the app.
                    return (T) new SocialLoginService(application, false, application.getString(com.garlatec.android.R.string.app_name));
                case 54:
                    // Here this is the SwitchingProvider for id 54, not the component; its public
                    // component field leads back to the graph.
                    return (T) new WebViewInterfaceFactory(this);
                case 55:
                    // One hub for the whole app: every coupon screen hears each download.
                    return (T) new EventHub();
                case 56: {
                    CoreDatabaseImpl database = component.coreDatabase.get();
                    // The CouponDataSource and the OrderRepository inside it are built once,
                    // together with the use case. The event hub is id 55's single instance.
                    return (T) new CouponDownloadUseCase(new CouponDataSource(component.apiProvider.get(), database.marketFavoriteRepository(), component.userDatabase.get().getMeasure(), component.coroutineDelegate.get(), database.couponIssueDao(), new com.meltatec.feature.ably.data.impl.OrderRepository(component.apiProvider.get(), component.preferenceProvider.get())), component.routeProvider.get(), component.couponEventHub.get());
                }
                case 57:
                    // Builds NetworkConnectionState as the ConnectionState.
                    return (T) new NetworkConnectionState(application);
                case 58:
                    // The screen descriptions (SessionRepository2) the goods cards log with, kept in the core database.
                    return (T) new QueryRunner(component.coreDatabase.get().screenDescriptionRepository());
                case 59:
                    // Wraps the API alone.
                    return (T) new GoodsFeedbackApiProxy(component.apiProvider.get());
                case 60:
                    // Shares the core database's fenbeRiaDao and the app scope.
                    return (T) new RecommendGoodsRepository(component.apiProvider.get(), component.coreDatabase.get().fenbeRiaDao(), component.coroutineDelegate.get());
                case 61:
                    // A plain state holder, one for the app.
                    return (T) new CartUpsellCouponsState();
                case 62:
                    return (T) new CartApiClient(component.apiProvider.get());
                case 63:
                    return (T) new FilterRepositoryImpl(component.apiProvider.get());
                case 64:
                    // Takes the API and the config provider.
                    return (T) new GarneRixRepository(component.apiProvider.get(), component.configProvider.get());
                case 65:
                    return (T) new OverviewRepositoryImpl(component.apiProvider.get());
                case 66:
                    return (T) new CalbeTorRepository2(component.apiProvider.get());
                case 67:
                    // Backed only by the config provider.
                    return (T) new SortDataSourceImpl(component.configProvider.get());
                case 68:
                    // Takes the API, the preferences and the scope.
                    return (T) new SearchKeywordDataSource(component.apiProvider.get(), component.preferenceProvider.get(), component.coroutineDelegate.get());
                case 69:
                    // One for the app: the splash prefetches the main popup into it, the main screen's popup flow reads it.
                    return (T) new PopupRepositoryImpl(component.apiProvider.get(), component.deviceInfo.get(), component.preferenceProvider.get());
                case 70:
                    // The delivery calendar (app.repository.CalendarRepository): departure times and the delivery guide links kept in the preferences.
                    return (T) new FastDeliveryDepartureCalculator(component.preferenceProvider.get());
                case 71:
                    // The laboratory's switches (LaboratoryRepository) over the member's stored flags.
                    return (T) new com.garlatec.android.datasource.LaboratoryDataSource(component.userProvider.get(), component.preferenceProvider.get(), component.storageDispatcher.get());
                case 72:
                    // One for the app (app.repository.CategoryRepository): goods detail saves each goods' category and length into it,
                    // the full-length fit sheet reads them back.
                    return (T) new com.meltatec.feature.ably.data.impl.LikeRepository(component.apiProvider.get(), component.userDatabase.get().getMeasure());
                case 73:
                    // Built over the same OkHttp client as retrofit (id 4), so both run the same
                    // interceptors.
                    return (T) AppModule.provideLegacyRetrofit(component.okHttpClient.get());
                default:
                    // Reached only by an id outside 0 to 73; the id becomes the error's message.
                    throw new AssertionError(id);
            }
        }
    }
}
