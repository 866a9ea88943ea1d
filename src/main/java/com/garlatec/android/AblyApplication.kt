package com.garlatec.android

import android.app.Activity
import android.app.ActivityManager
import android.app.Application
import android.content.Context
import android.os.Build
import android.os.Bundle
import android.webkit.CookieManager
import android.webkit.WebView
import androidx.collection.b_2
import androidx.emoji2.text.d_2
import androidx.emoji2.text.g_2
import androidx.work.Configuration
import appcontext.AppContextHolder
import appsetup.AppStateInitializer
import appsetup.ApplicationScopeInitializer
import appsetup.BaseAblyApplication
import appsetup.DeferredValueInitializer
import appsetup.ImageCallFactoryProvider
import appsetup.NetworkClientCustomizer
import appsetup.ReactHostInitializer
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
import config.ConfigRepository
import deeplink.DeferredDeepLinkProvider
import designsystem.DefaultTheme
import display.DisplaySettings
import goodscard.isGoodsCardGifSelected
import imagedecoder.FrameImageDecoder
import initializer.AppInitializer
import install.InitOnceOnlyForInstallUserUseCase
import lifecycle.LifecycleTracker
import network.HttpClientProvider
import preference.PreferenceProvider
import screen.StartScreenTracker
import session.AppSessionProvider
import session.SessionObserver
import session.SessionTracker
import startup.StartupHandler
import startuptask.StartupTasks
import tracing.record
import tracking.TrackingManager

class AblyApplication :
    BaseAblyApplication(),
    AppStateProvider,
    Configuration.Provider,
    ReactApplication,
    u9.d0_2.a_2 {

    lateinit var startupHandler: StartupHandler
    lateinit var configRepository: ConfigRepository
    lateinit var deferredDeepLinkProvider: DeferredDeepLinkProvider
    lateinit var sessionTracker: SessionTracker
    lateinit var preferenceProvider: PreferenceProvider
    lateinit var appSessionProvider: AppSessionProvider
    lateinit var initOnceOnlyForInstallUserUseCase: InitOnceOnlyForInstallUserUseCase
    lateinit var sessionObserver: SessionObserver
    lateinit var webViewInterfaceFactory: WebViewInterface.Factory
    lateinit var webViewHandlerFactory: WebViewHandler.Factory
    lateinit var webViewBridgeFactory: WebViewBridge.Factory
    lateinit var lifecycleTracker: LifecycleTracker
    lateinit var appInitializers: Set<AppInitializer>
    lateinit var trackingManager: TrackingManager
    lateinit var workerFactory: i7.a_2
    lateinit var reactConfiguration: ReactConfiguration
    lateinit var reactPackages: Set<ReactPackage>
    lateinit var immutableEntries: com.google.common.collect.g0_2<*>
    lateinit var httpClientProvider: HttpClientProvider

    override val reactHost: ReactHost by lazy(ReactHostInitializer(this))

    val applicationScope: sb0.m0_2 by lazy(ApplicationScopeInitializer(this))

    private val appStateFlow: ub0.s1_2<Boolean> by lazy(AppStateInitializer(this))

    val deferredValue by lazy(DeferredValueInitializer(this))

    val activityCallbacks = ActivityCallbacks()

    init {
        // Set at construction, so instance is readable even before attachBaseContext and onCreate
        // run.
        instance = this
    }

    override fun appState(): ub0.s1_2<Boolean> = appStateFlow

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

    override fun b(context: Context): u9.t_2 {
        val builder = u9.p_2.a_2(this)
        val diskCacheBuilder = y9.a_2.a_3()
        // The image disk cache lives under cacheDir, so the system may clear it.
        diskCacheBuilder.a = pc0.g0_2.a_2.b(cacheDir.f())
        builder.c = lazyOf(diskCacheBuilder.a())
        val componentsBuilder = u9.f_2.a_2()
        val callFactoryProvider = ImageCallFactoryProvider(this)
        componentsBuilder.c(ga.l_2.a_2(ci.j_2(callFactoryProvider, 1)), u9.g0_2::class)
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
        builder.e.a(ka.k_2.a, oa.b_2.a_2(200))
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
        NetworkingModule.setCustomClientBuilder(NetworkClientCustomizer(this))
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
            DisplaySettings.theme = DefaultTheme
            SelreNoConfig.setGifAnimationEnabled(::isGoodsCardGifSelected)
            DisplaySettings.devDisplay = preferenceProvider.getBoolean("DEV_DISPLAY")
            j.e_2.A(1)
            val runnable: suspend () -> Unit = {
                registerActivityLifecycleCallbacks(
                    BrazeActivityLifecycleCallbackListener(
                        true,
                        true,
                        setOf(SplashActivity::class.java, DeepLinkActivity::class.java),
                    )
                )
                val emojiConfig: d_2.c_2 = g_2(this@AblyApplication, t5.f_2(0))
                emojiConfig.b = true
                emojiConfig.d = true
                emojiConfig.e = 0
                val emojiCallback = object : d_2.f_2() {
                    override fun b() {
                        ed0.a_2.a.b("[EmojiCompat] initialize successful.")
                    }
                }
                if (emojiConfig.c == null) {
                    // The callback set may be null on a fresh config, so it is created before the
                    // first add.
                    emojiConfig.c = b_2(0)
                }
                emojiConfig.c.add(emojiCallback)
                d_2.d(emojiConfig)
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
                    ed0.a_2.a.e(e)
                }
            }
            // The work above runs outside onCreate's critical path; its job is kept in
            // StartupTasks.jobs so it can be awaited later.
            StartupTasks.jobs.add(sb0.i_2.c(StartupTasks.scope, null, null, { runnable() }, 3))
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
            sb0.i_2.c(applicationScope, null, null, {
                // A non-null savedInstanceState means the activity is being restored, so the
                // stored start screen is reused. A fresh start clears it instead.
                val startScreen: String? = if (savedInstanceState != null) {
                    ub0.i_2.l(preferenceProvider.getString("ANALYTICS_START_SCREEN")) as String?
                } else {
                    preferenceProvider.remove("ANALYTICS_START_SCREEN")
                    null
                }
                val onChanged: (String) -> Unit = { screen ->
                    sb0.i_2.c(applicationScope, null, null, {
                        preferenceProvider.putString("ANALYTICS_START_SCREEN", screen)
                    }, 3)
                }
                // A start screen already set by earlier code is never overwritten.
                if (StartScreenTracker.startScreen == null) {
                    StartScreenTracker.startScreen = startScreen
                }
                // Each later screen change is persisted, so a restored process can read it back.
                StartScreenTracker.onChanged = onChanged
            }, 3)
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
