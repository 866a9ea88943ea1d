/*
 * Sets up the Android application process. It holds collaborators in lateinit fields, builds the
 * React host, coroutine scope and app-state flow lazily, and supplies the WorkManager and Coil
 * image-loader configuration. attachBaseContext gives each non-main process its own WebView data
 * directory before the base context is attached. onCreate loads the React native libraries before
 * super.onCreate, then sets global singletons in place and queues SDK, emoji, session and cookie
 * setup as one startup job. That job registers ActivityCallbacks, which restores or clears the
 * stored analytics start screen on the first created activity and then saves each screen reported
 * to AnalyticsContext.sink.
 */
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
import com.garlatec.android.react.AppReactPackage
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
import app.repository.DataSourceProvider
import app.repository.SettingsRepository
import device.PermissionFlow
import display.DisplaySettings
import goodscard.isGoodsCardGifSelected
import initializer.AppInitializer
import install.InitOnceOnlyForInstallUserUseCase
import app.lifecycle.AppLifecycleObserver
import app.network.OkHttpProvider
import storage.datastore.DataStorePreferences
import analytics3.AnalyticsContext
import app.di.ApplicationStringCallback
import session.AppSessionProvider
import session.SessionObserver
import app.session.SessionTracker
import startup.StartupHandler
import startuptask.StartupTasks
import theme.AppTheme
import app.startup.StartupMeasure
import tracking.TrackingManager
import coil3.request.crossfade
import kotlinx.coroutines.flow.first
import okio.Path.Companion.toOkioPath
import kotlinx.coroutines.launch

/**
 * Acts as the React application, the WorkManager configuration provider and the Coil singleton
 * image-loader factory, as well as the app-state provider.
 */
class AblyApplication :
    BaseAblyApplication(),
    AppStateProvider,
    Configuration.Provider,
    ReactApplication,
    coil3.SingletonImageLoader.Factory {

    /**
     * None of these fields is assigned in this class, so each must be set before its first read or
     * Kotlin throws UninitializedPropertyAccessException; preferenceProvider is read right after
     * super.onCreate, and the session, deep-link and install-user fields are read inside the
     * startup job.
     */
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
    lateinit var lifecycleTracker: AppLifecycleObserver
    lateinit var appInitializers: Set<AppInitializer>
    lateinit var trackingManager: TrackingManager
    /**
     * Read on every access to workManagerConfiguration, so it must be set before WorkManager asks
     * for its configuration.
     */
    lateinit var workerFactory: androidx.work.WorkerFactory
    lateinit var reactConfiguration: ReactConfiguration
    lateinit var reactNativeAblyPackage: AppReactPackage
    lateinit var reactPackages: Set<ReactPackage>
    lateinit var interceptors: Set<okhttp3.Interceptor>
    lateinit var okHttpProvider: OkHttpProvider
    lateinit var laboratoryRepository: DataSourceProvider

    /**
     * Built by ReactHostProvider on first access; onCreate forces this only for foreground
     * launches.
     */
    override val reactHost: ReactHost by lazy(ReactHostProvider(this))

    /**
     * Built on first use from CoroutineScopeProvider's result, which is cast to CoroutineScope;
     * ActivityCallbacks launches all of its work here.
     */
    val applicationScope: kotlinx.coroutines.CoroutineScope by lazy { CoroutineScopeProvider(this).invoke() as kotlinx.coroutines.CoroutineScope }

    /**
     * Built on first call to appState() and reused for later calls.
     */
    private val appStateFlow: kotlinx.coroutines.flow.StateFlow<Boolean> by lazy(AppStateInitializer(this))

    val deferredValue by lazy(DeferredValueInitializer(this))

    /**
     * Created with the application but registered only inside the startup job, so it sees only
     * activities created after that job reaches the registration.
     */
    val activityCallbacks = ActivityCallbacks()

    /**
     * Runs in the constructor, before attachBaseContext and onCreate, so the companion instance
     * exists before its context is attached.
     */
    init {
        instance = this
    }

    override fun appState(): kotlinx.coroutines.flow.StateFlow<Boolean> = appStateFlow

    override fun attachBaseContext(base: Context) {
        // Secondary processes need their own WebView data directory
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            // getProcessName needs API 28. In the main process it equals the package name and no
            // suffix is set; any other process of the app gets its process name as the suffix.
            val processName = Application.getProcessName()
            if (processName != base.packageName) {
                // WebView accepts the suffix only before the first WebView in the process is
                // created, which is why it is set this early.
                WebView.setDataDirectorySuffix(processName)
            }
        }
        super.attachBaseContext(base)
    }

    override fun newImageLoader(context: coil3.PlatformContext): coil3.ImageLoader {
        // The context argument is ignored; the application itself builds the loader, with its disk
        // cache under cacheDir/image_cache.
        val builder = coil3.ImageLoader.Builder(this)
        val diskCacheBuilder = coil3.disk.DiskCache.Builder()
        diskCacheBuilder.directory(cacheDir.resolve("image_cache").toOkioPath())
        builder.diskCache(diskCacheBuilder.build())
        val componentsBuilder = coil3.ComponentRegistry.Builder()
        val callFactoryProvider = OkHttpClientProvider2(this)
        // Network images are fetched through the call factory from OkHttpClientProvider2 rather
        // than a default client.
        componentsBuilder.add(coil3.network.okhttp.OkHttpNetworkFetcherFactory(callFactory = callFactoryProvider))
        // From API 28 the platform-backed AnimatedImageDecoder handles animated images; below API
        // 28, GifDecoder and VideoFrameDecoder are registered instead, so video frames are decoded
        // only there.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            componentsBuilder.add(coil3.gif.AnimatedImageDecoder.Factory())
        } else {
            componentsBuilder.add(coil3.gif.GifDecoder.Factory())
            componentsBuilder.add(coil3.video.VideoFrameDecoder.Factory())
        }
        // SVG decoding is registered on every API level.
        componentsBuilder.add(coil3.svg.SvgDecoder.Factory())
        builder.components(componentsBuilder.build())
        builder.crossfade(200)
        return builder.build()
    }

    /**
     * A new Configuration is built on each read, always with the current workerFactory.
     */
    override val workManagerConfiguration: Configuration
        get() = Configuration.Builder()
            .setWorkerFactory(workerFactory)
            .build()

    override fun onCreate() {
        // The native libraries and the new-architecture entry point must be loaded before the
        // React host can start.
        SoLoader.init(this, OpenSourceMergedSoMapping)
        DefaultNewArchitectureEntryPoint.load()
        // Installed before super.onCreate, so HTTP clients built by React's NetworkingModule go
        // through InterceptorClientBuilder.
        NetworkingModule.setCustomClientBuilder(InterceptorClientBuilder(this))
        StartupMeasure.measure("AblyApplication") {
            super.onCreate()
            // The offerwall SDK, which the tracking step hands the user id (Vellezo.setUid).
            co.vellezo.offerwall.Vellezo.initialize(this, getString(R.string.vellezo_app_id))
            // React Native is started eagerly only when launched in the foreground
            val info = ActivityManager.RunningAppProcessInfo()
            // getMyMemoryState fills info for this process. Only IMPORTANCE_FOREGROUND starts
            // React now; a background start (for a job or broadcast, for example) leaves the host
            // unbuilt until something reads reactHost.
            ActivityManager.getMyMemoryState(info)
            if (info.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
                reactHost.start()
            }
            // The design system every Compose screen reads (AppTheme.Content, semanticColor, typography).
            AppTheme.current = app.ui2.AppTheme
            // The placed home-screen widgets, which the sign-in and sync steps ask to update.
            widget.WidgetStateStore.init(this)
            // The video players' shared cache and sources (short-form feed, stories) read this context.
            app.playback.PlayerManager.applicationContext = this
            // A function reference, not a value, so the GIF setting is checked each time it is
            // used.
            SelreNoConfig.gifAnimationEnabled = ::isGoodsCardGifSelected
            // Read once at startup, so a later change to DEV_DISPLAY is not reflected until the
            // next process start.
            DisplaySettings.devDisplay = preferenceProvider.getBoolean("DEV_DISPLAY")
            // 1 is AppCompatDelegate.MODE_NIGHT_NO, so the app is kept in light mode regardless of
            // the system setting.
            androidx.appcompat.app.AppCompatDelegate.setDefaultNightMode(1)
            // Runs later on StartupTasks.scope, not during onCreate. Its steps run in order: Braze
            // lifecycle listener (skipping the splash and deep-link activities), emoji font setup
            // and EmojiCompat.init, AppContextHolder, activityCallbacks registration, then the
            // session, deep-link and install-user setup and cookies.
            val runnable: suspend () -> Unit = {
                registerActivityLifecycleCallbacks(
                    BrazeActivityLifecycleCallbackListener(
                        true,
                        true,
                        setOf(SplashActivity::class.java, DeepLinkActivity::class.java),
                    )
                )
                val emojiConfig: androidx.emoji2.text.EmojiCompat.Config = FontRequestEmojiCompatConfig(
                    this@AblyApplication,
                    // The emoji font downloaded from the Google Play services font provider.
                    androidx.core.provider.FontRequest(
                        "com.google.android.gms.fonts",
                        "com.google.android.gms",
                        "Noto Color Emoji Compat",
                        R.array.com_google_android_gms_fonts_certs,
                    ),
                )
                emojiConfig.setReplaceAll(true)
                emojiConfig.setUseEmojiAsDefaultStyle(true)
                emojiConfig.setMetadataLoadStrategy(androidx.emoji2.text.EmojiCompat.LOAD_STRATEGY_DEFAULT)
                val emojiCallback = object : androidx.emoji2.text.EmojiCompat.InitCallback() {
                    // Only success is logged; no failure callback is overridden, so a failed emoji
                    // font load leaves no log here.
                    override fun onInitialized() {
                        timber.log.Timber.d("[EmojiCompat] initialize successful.")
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
                    // CookieManager.getInstance throws when the WebView package cannot be loaded.
                    // The catch logs it, and as the last step its failure ends the job without
                    // affecting the earlier steps.
                    CookieManager.getInstance().setAcceptCookie(true)
                } catch (e: RuntimeException) {
                    timber.log.Timber.e(e)
                }
            }
            // launch returns at once, so onCreate finishes before the block runs; the Job is kept
            // in StartupTasks.jobs.
            StartupTasks.jobs.add(StartupTasks.scope.launch(block = { runnable() }))
        }
    }

    /**
     * Inner so it can reach preferenceProvider and applicationScope of the application.
     */
    inner class ActivityCallbacks : Application.ActivityLifecycleCallbacks {
        /**
         * Set before the launch below, so a second activity created while that coroutine is still
         * running is skipped as well.
         */
        var initialized = false

        override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
            // Only the first created activity restores or clears the stored start screen
            if (initialized) {
                return
            }
            initialized = true
            applicationScope.launch(block = {
                val startScreen: String? = if (savedInstanceState != null) {
                    // A non-null bundle means the activity is being recreated, so the screen saved
                    // before is restored; first() takes the current stored value.
                    preferenceProvider.getString("ANALYTICS_START_SCREEN").first()
                } else {
                    // A fresh start drops the previous run's start screen.
                    preferenceProvider.removeString("ANALYTICS_START_SCREEN")
                    null
                }
                val onChanged: (String) -> Unit = { screen ->
                    applicationScope.launch(block = {
                        preferenceProvider.putString("ANALYTICS_START_SCREEN", screen)
                    })
                }
                if (AnalyticsContext.startScreen == null) {
                    // Kept only when AnalyticsContext has no start screen yet, so a value already
                    // set wins over the stored one; each screen later sent to the sink is saved in
                    // its own coroutine.
                    AnalyticsContext.startScreen = startScreen
                }
                AnalyticsContext.sink = ApplicationStringCallback { onChanged(it) }
            })
        }

        /**
         * The remaining lifecycle callbacks do nothing.
         */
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
        /**
         * Assigned in init when the application is constructed; reading it before then throws.
         */
        lateinit var instance: AblyApplication
    }
}
