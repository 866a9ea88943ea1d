package com.garlatec.android

import android.app.Activity
import android.app.ActivityManager
import android.app.Application
import android.content.Context
import android.os.Build
import android.os.Bundle
import android.webkit.CookieManager
import android.webkit.WebView
import androidx.emoji2.text.EmojiCompat
import androidx.emoji2.text.FontRequestEmojiCompatConfig
import androidx.work.Configuration
import appcontext.AppContextHolder
import appsetup.AppStateInitializer
import appsetup.BaseAblyApplication
import app.di.CoroutineScopeProvider
import app.di.InterceptorClientBuilder
import app.di.OkHttpClientProvider2
import app.di.ReactHostProvider
import appsetup.DeferredValueInitializer
import appstate.AppStateProvider
import com.meltatec.feature.commerce.domain.entity.goods.render.SelreNoConfig
import com.garlatec.android.react.ReactConfiguration
import com.garlatec.android.ui.activity.DeepLinkActivity
import com.garlatec.android.ui.activity.SplashActivity
import com.garlatec.android.ui.widget.webView.WebViewBridge
import com.garlatec.android.ui.widget.webView.WebViewHandler
import com.garlatec.android.ui.widget.webView.WebViewInterface
import com.braze.BrazeActivityLifecycleCallbackListener
import com.facebook.react.ReactApplication
import com.facebook.react.ReactHost
import com.facebook.react.ReactPackage
import com.facebook.react.defaults.DefaultNewArchitectureEntryPoint
import com.facebook.react.modules.network.NetworkingModule
import com.facebook.react.soloader.OpenSourceMergedSoMapping
import com.facebook.soloader.SoLoader
import app.repository.SettingsRepository
import device.PermissionFlow
import display.DisplaySettings
import goodscard.isGoodsCardGifSelected
import imagedecoder.FrameImageDecoder
import initializer.AppInitializer
import install.InitOnceOnlyForInstallUserUseCase
import lifecycle.LifecycleTracker
import network.HttpClientProvider
import storage.datastore.DataStorePreferences
import analytics3.AnalyticsContext
import app.di.ApplicationStringCallback
import session.AppSessionProvider
import session.SessionObserver
import app.session.SessionTracker
import startup.StartupHandler
import startuptask.StartupTasks
import tracing.record
import tracking.TrackingManager
import kotlinx.coroutines.launch

class AblyApplication :
    BaseAblyApplication(),
    AppStateProvider,
    Configuration.Provider,
    ReactApplication,
    coil3.SingletonImageLoader.Factory {

    lateinit var startupHandler: StartupHandler
    lateinit var configRepository: SettingsRepository
    lateinit var deferredDeepLinkProvider: PermissionFlow
    lateinit var sessionTracker: SessionTracker
    lateinit var preferenceProvider: DataStorePreferences
    lateinit var appSessionProvider: AppSessionProvider
    lateinit var initOnceOnlyForInstallUserUseCase: InitOnceOnlyForInstallUserUseCase
    lateinit var sessionObserver: SessionObserver
    lateinit var webViewInterfaceFactory: WebViewInterface.Factory
    lateinit var webViewHandlerFactory: WebViewHandler.Factory
    lateinit var webViewBridgeFactory: WebViewBridge.Factory
    lateinit var lifecycleTracker: LifecycleTracker
    lateinit var appInitializers: Set<AppInitializer>
    lateinit var trackingManager: TrackingManager
    lateinit var workerFactory: androidx.work.WorkerFactory
    lateinit var reactConfiguration: ReactConfiguration
    lateinit var reactPackages: Set<ReactPackage>
    lateinit var immutableEntries: com.google.common.collect.g0_2<*>
    lateinit var httpClientProvider: HttpClientProvider

    override val reactHost: ReactHost by lazy(ReactHostProvider(this))

    val applicationScope: kotlinx.coroutines.CoroutineScope by lazy { CoroutineScopeProvider(this).invoke() as kotlinx.coroutines.CoroutineScope }

    private val appStateFlow: kotlinx.coroutines.flow.StateFlow<Boolean> by lazy(AppStateInitializer(this))

    val deferredValue by lazy(DeferredValueInitializer(this))

    val activityCallbacks = ActivityCallbacks()

    init {
        // Set at construction, so instance is readable even before attachBaseContext and onCreate
        // run.
        instance = this
    }

    override fun appState(): kotlinx.coroutines.flow.StateFlow<Boolean> = appStateFlow

    override fun attachBaseContext(base: Context) {
        // Secondary processes need their own WebView data directory
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            val processName = base.applicationInfo.processName
            if (processName != base.packageName) {
                // Android P and later refuse to let two processes share one WebView data
                // directory. A non-main process therefore gets a suffix named after itself. This
                // must run before anything in the process creates a WebView.
                WebView.setDataDirectorySuffix(processName)
            }
        }
        super.attachBaseContext(base)
    }

    override fun b(context: Context): coil3.ImageLoader {
        val builder = coil3.ImageLoader.Builder(this)
        val diskCacheBuilder = coil3.disk.DiskCache.Builder()
        // The image disk cache lives under cacheDir, so the system may clear it.
        diskCacheBuilder.a = okio.Path.Companion.b(cacheDir.f())
        builder.c = lazyOf(diskCacheBuilder.a())
        val componentsBuilder = coil3.ComponentRegistry.Builder()
        val callFactoryProvider = OkHttpClientProvider2(this)
        componentsBuilder.c(coil3.network.NetworkFetcher.Factory(ci.j_2(callFactoryProvider, 1)), coil3.Uri::class)
        // API 28 and later register one decoder; older versions register two, including
        // FrameImageDecoder.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            componentsBuilder.b(aa.g_2.a_2())
        } else {
            componentsBuilder.b(aa.o_2.a_2())
            componentsBuilder.b(FrameImageDecoder.Factory())
        }
        componentsBuilder.b(qa.c_2.a_2())
        builder.d = componentsBuilder.d()
        builder.e.a(coil3.request.ImageRequestsKt.a, coil3.transition.CrossfadeTransition.a_2(200))
        return builder.a()
    }

    /**
     * workerFactory must be injected before WorkManager first reads this, or the lateinit access
     * throws.
     */
    override val workManagerConfiguration: Configuration
        get() = Configuration.Builder()
            .setWorkerFactory(workerFactory)
            .build()

    override fun onCreate() {
        // SoLoader must be initialised before the new-architecture entry point loads native code.
        SoLoader.init(this, OpenSourceMergedSoMapping)
        DefaultNewArchitectureEntryPoint.load()
        // The client builder is registered before React Native's networking module can build its
        // HTTP client.
        NetworkingModule.setCustomClientBuilder(InterceptorClientBuilder(this))
        record("AblyApplication") {
            super.onCreate()
            // React Native is started eagerly only when launched in the foreground
            val info = ActivityManager.RunningAppProcessInfo()
            // The process state is checked once, at creation. Background starts (no visible
            // component) skip the eager start, and the lazy reactHost is then built on first
            // access.
            ActivityManager.getMyMemoryState(info)
            if (info.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
                reactHost.start()
            }
            // The design system every Compose screen reads (AppTheme.Content, semanticColor, typography).
            theme.AppTheme.current = app.ui2.AppTheme
            SelreNoConfig.setGifAnimationEnabled(::isGoodsCardGifSelected)
            DisplaySettings.devDisplay = preferenceProvider.getBoolean("DEV_DISPLAY")
            androidx.appcompat.app.AppCompatDelegate.setDefaultNightMode(1)
            val runnable: suspend () -> Unit = {
                registerActivityLifecycleCallbacks(
                    BrazeActivityLifecycleCallbackListener(
                        true,
                        true,
                        setOf(SplashActivity::class.java, DeepLinkActivity::class.java),
                    )
                )
                val emojiConfig: androidx.emoji2.text.EmojiCompat.Config = FontRequestEmojiCompatConfig(this@AblyApplication, t5.f_2(0))
                emojiConfig.b = true
                emojiConfig.d = true
                emojiConfig.e = 0
                val emojiCallback = object : androidx.emoji2.text.EmojiCompat.InitCallback() {
                    override fun onInitialized() {
                        timber.log.Timber.b("[EmojiCompat] initialize successful.")
                    }
                }
                // Creates the config's callback set on the first add.
                emojiConfig.registerInitCallback(emojiCallback)
                androidx.emoji2.text.EmojiCompat.init(emojiConfig)
                AppContextHolder.applicationContext = this@AblyApplication
                registerActivityLifecycleCallbacks(activityCallbacks)
                appSessionProvider.initialize()
                deferredDeepLinkProvider.init()
                initOnceOnlyForInstallUserUseCase.invoke()
                try {
                    // If getInstance throws a RuntimeException, the error is only logged so the
                    // rest of startup still runs.
                    CookieManager.getInstance().setAcceptCookie(true)
                } catch (e: RuntimeException) {
                    timber.log.Timber.e(e)
                }
            }
            // The work above runs outside onCreate's critical path; its job is kept in
            // StartupTasks.jobs so it can be awaited later.
            StartupTasks.jobs.add(StartupTasks.scope.launch(block = { runnable() }))
        }
    }

    inner class ActivityCallbacks : Application.ActivityLifecycleCallbacks {
        var initialized = false

        override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
            // Only the first created activity restores or clears the stored start screen
            if (initialized) {
                return
            }
            // The flag is set before the async work, so later activities skip even if that work
            // has not finished.
            initialized = true
            applicationScope.launch(block = {
                // A non-null savedInstanceState means the activity is being restored, so the
                // stored start screen is reused. A fresh start clears it instead.
                val startScreen: String? = if (savedInstanceState != null) {
                    kotlinx.coroutines.flow.FlowKt.l(preferenceProvider.getString("ANALYTICS_START_SCREEN")) as String?
                } else {
                    preferenceProvider.removeString("ANALYTICS_START_SCREEN")
                    null
                }
                val onChanged: (String) -> Unit = { screen ->
                    applicationScope.launch(block = {
                        preferenceProvider.putString("ANALYTICS_START_SCREEN", screen)
                    })
                }
                // A start screen already set by earlier code is never overwritten.
                if (AnalyticsContext.startScreen == null) {
                    AnalyticsContext.startScreen = startScreen
                }
                // Each later screen change is persisted, so a restored process can read it back.
                AnalyticsContext.sink = ApplicationStringCallback(onChanged)
            })
        }

        override fun onActivityDestroyed(activity: Activity) {
        }

        override fun onActivityPaused(activity: Activity) {
        }

        override fun onActivityResumed(activity: Activity) {
        }

        override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
        }

        override fun onActivityStarted(activity: Activity) {
        }

        override fun onActivityStopped(activity: Activity) {
        }
    }

    companion object {
        lateinit var instance: AblyApplication
    }
}
