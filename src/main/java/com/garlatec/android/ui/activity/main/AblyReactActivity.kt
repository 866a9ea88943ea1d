/*
 * Hosts one React Native screen inside an Android activity and keeps the JavaScript side informed
 * about its state. The delegate takes the component name from the intent's "component" extra and
 * builds launch options from the screen parameters. It also holds back pause and resume while
 * another React activity is in front, because they all share one React context. Each instance tags
 * everything it sends to ReactNativeBridge with instanceId, and ignores bridge events carrying a
 * different id. Through these events, JavaScript can set the title, close the screen, finish the
 * performance span and hand back a screen result.
 */
package com.garlatec.android.ui.activity.main

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.core.os.bundleOf
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import app.main.callbacks.HiltReactActivityBase
import app.main.callbacks.UnmanagedExtrasProvider
import app.util2.toBundle
import lifecycle.ScreenCaptureHub
import com.garlatec.android.react.ReactNativeBridge
import com.facebook.react.ReactActivityDelegate
import com.facebook.react.defaults.DefaultNewArchitectureEntryPoint
import com.facebook.react.defaults.DefaultReactActivityDelegate
import com.google.common.collect.ImmutableMap
import com.google.gson.reflect.TypeToken
import com.swmansion.rnscreens.fragment.restoration.RNScreensFragmentFactory
import app.effect3.Effect2
import app.effect3.EffectChannel
import app.effect3.EffectHandler
import app.effect3.EffectHandlerScope
import app.effect3.EffectRegistry
import app.effect3.EffectRegistryFactory
import app.activity.SavedStateHolderOwner
import app.activity.SavedStateResultHolder
import javax.inject.Inject
import app.json.JsonUtils
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import logging.ErrorLogger
import app.reactnative.bridge.normalizeValue
import app.reactnative.bridge.toWritableMap
import screen.ScreenViewModel
import setup.setUpActivity
import app.tracing.ManagedSpan
import app.tracing.SpanProvider

open class AblyReactActivity : HiltReactActivityBase(), EffectHandlerScope, SavedStateHolderOwner {
    private val viewModel: ScreenViewModel.ScreenViewModelImpl by viewModels()
    private val delegateHolder = SavedStateResultHolder(this)
    private var eventJob: Job? = null
    /**
     * Each outgoing event carries this id, and NativeEventCollector drops incoming events whose
     * instanceId does not match it.
     */
    protected val instanceId = hashCode().toString()
    /**
     * Holds only instanceId; the lifecycle and screenshot events convert it to a fresh writable
     * map each time they are sent.
     */
    private val launchParams = mutableMapOf<String, Any>("instanceId" to instanceId)
    /**
     * Computed once on first access, then reused by getLaunchOptions and by the performance span
     * name.
     */
    private val screenParams: Map<String, Any?> by lazy(UnmanagedExtrasProvider(this))

    @Inject
    override lateinit var effectHandlerMap: ImmutableMap<Class<out Effect2>, EffectHandler<out Effect2>>

    @Inject
    lateinit var performanceProvider: SpanProvider
    private var performanceTrace: ManagedSpan? = null

    override fun createReactActivityDelegate(): ReactActivityDelegate =
        object : DefaultReactActivityDelegate(this@AblyReactActivity, "", DefaultNewArchitectureEntryPoint.fabricEnabled) {
            // Set while a resume is being held back; it keeps the watched lifecycle and observer
            // so that onPause can detach them.
            private var pendingObserver: Pair<Lifecycle, LifecycleEventObserver>? = null
            override fun getMainComponentName(): String? = this@AblyReactActivity.intent.getStringExtra("component")

            override fun onPause() {
                // 이전 pendingObserver가 있다면 제거하고 초기화
                val pending = pendingObserver
                // A pending observer means this delegate never actually resumed, so pausing only
                // cancels the wait and skips super.onPause.
                if (pending != null) {
                    pending.first.removeObserver(pending.second)
                    pendingObserver = null
                    return
                }

                // The current activity of the shared React context is the one now driving React; a
                // null value means no activity has claimed it.
                val topActivity = reactHost?.currentReactContext?.currentActivity
                // 자신이 pause를 요청했거나, 최상단 activity가 자신일 경우 pause 처리
                if (topActivity == null || topActivity == this@AblyReactActivity) {
                    super.onPause()
                }
            }

            override fun onResume() {
                val topReactActivity = reactHost?.currentReactContext?.currentActivity as? LifecycleOwner
                // Resume at once when there is no top activity, when the top activity is this one,
                // or when the top activity is not resumed; otherwise wait for it to pause or be
                // destroyed.
                if (topReactActivity == null || topReactActivity == this@AblyReactActivity || !topReactActivity.lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)) {
                    super.onResume()
                } else {
                    // 다른 activity가 resumed 상태이면 그 activity가 pause/destroy될 때까지 resume을 미룸
                    val observer = object : LifecycleEventObserver {
                        override fun onStateChanged(
                            source: LifecycleOwner,
                            event: Lifecycle.Event,
                        ) {
                            if (event == Lifecycle.Event.ON_PAUSE || event == Lifecycle.Event.ON_DESTROY) {
                                source.lifecycle.removeObserver(this)
                                pendingObserver = null
                                // Posting runs the resume on a later main-thread turn, after the
                                // other activity's pause or destroy callback has returned.
                                this@AblyReactActivity.window.decorView.post { superOnResume() }
                            }
                        }
                    }
                    topReactActivity.lifecycle.addObserver(observer)
                    pendingObserver = topReactActivity.lifecycle to observer
                }
            }

            override fun getLaunchOptions(): Bundle? {
                // An "extras" string that parses as a JSON map becomes a Bundle; an unparseable
                // string or a non-string value is passed through unchanged.
                val extrasSource = screenParams["extras"].let { extras ->
                    (extras as? String)?.let { json ->
                        runCatching {
                            JsonUtils.fromJsonString(json, object : TypeToken<Map<String, Any>>() {}.type) as? Map<String, Any?>
                        }.getOrNull()
                    }?.toBundle() ?: extras
                }
                return bundleOf(
                    "instanceId" to instanceId,
                    "screen" to screenParams["screen"],
                    "extras" to extrasSource,
                    "params" to screenParams["params"],
                ).apply {
                    // These entries overwrite the keys set above, so a screen parameter named
                    // "params" or "instanceId" replaces the earlier value.
                    putAll((screenParams.filterNot { it.key == "screen" || it.key == "extras" }).toBundle())
                }
            }

            // Gives the deferred observer a way to reach the delegate's own super.onResume.
            private fun superOnResume() {
                super.onResume()
            }
        }

    /**
     * Builds a registry from the injected handlers and lets the caller register through process.
     * It then dispatches each effect while the activity is at least STARTED, and a failing
     * dispatch is logged without stopping later effects.
     */
    override fun EffectChannel.handleEffect(process: EffectRegistry.() -> Unit) {
        EffectRegistryFactory.create(effectHandlerMap).run {
            process(this)
            this@handleEffect.effects()
                .onEach {
                    runCatching { dispatch(it) }.onFailure(ErrorLogger.instance::e)
                }
                .flowWithLifecycle(lifecycle, Lifecycle.State.STARTED)
                .launchIn(lifecycleScope)
        }
    }

    override val holder get() = delegateHolder

    override fun onCreate(savedInstanceState: Bundle?) {
        // Must be set before super.onCreate so that fragments restored from saved state are
        // created through this factory.
        supportFragmentManager.fragmentFactory = RNScreensFragmentFactory()
        super.onCreate(savedInstanceState)
        setUpActivity(this@AblyReactActivity)
        viewModel.screenContext.titleBar.bind(this, false)
        // For example, screen "Home" gives the span "RN_Home"; the span is closed when the
        // PERFORMANCE_TTFD event arrives.
        performanceTrace = performanceProvider.startSpan("RN_${screenParams["screen"]}")

        // Runs in the view model's screenContext rather than lifecycleScope, so it is cancelled
        // explicitly in onDestroy.
        eventJob = viewModel.screenContext.launch {
            ReactNativeBridge.event.collect(NativeEventCollector(this@AblyReactActivity))
        }
        // screenshot
        ScreenCaptureHub.signalFlow
            .flowWithLifecycle(lifecycle, Lifecycle.State.STARTED)
            .onEach { isAccurate ->
                ReactNativeBridge.sendEvent(
                    "screenshot",
                    launchParams.toWritableMap().apply { putBoolean("isAccurate", isAccurate) },
                )
            }
            .launchIn(lifecycleScope)

        // Unlike the screenshot flow, this one is not gated by lifecycle state, so refresh events
        // are sent even while the activity is stopped.
        ReactNativeBridge.refreshTodayFlow
            .onEach { param ->
                ReactNativeBridge.sendEvent("shouldRefreshToday",
                    mapOf(
                        "instanceId" to instanceId,
                        "scrollToFilter" to param.scrollToFilter,
                        "toast" to param.toast,
                    ).toWritableMap()
                )
            }.launchIn(lifecycleScope)
    }

    override fun onDestroy() {
        // Unregisters the result launcher before the activity is destroyed.
        delegateHolder.resultLauncher?.unregister()
        eventJob?.cancel()
        super.onDestroy()
    }

    /**
     * The four lifecycle callbacks map to JavaScript events: onStart to viewWillAppear, onResume
     * to viewDidAppear, onPause to viewWillDisappear and onStop to viewDidDisappear.
     */
    override fun onPause() {
        super.onPause()
        ReactNativeBridge.sendEvent(
            "viewWillDisappear",
            launchParams.toWritableMap(),
        )
    }

    override fun onResume() {
        super.onResume()
        ReactNativeBridge.sendEvent(
            "viewDidAppear",
            launchParams.toWritableMap(),
        )
    }

    override fun onStart() {
        super.onStart()
        ReactNativeBridge.sendEvent(
            "viewWillAppear",
            launchParams.toWritableMap(),
        )
    }

    override fun onStop() {
        super.onStop()
        ReactNativeBridge.sendEvent(
            "viewDidDisappear",
            launchParams.toWritableMap(),
        )
    }

    /**
     * Receives every bridge event, acts only on those addressed to this activity's instanceId, and
     * holds no state apart from the activity reference.
     */
    private class NativeEventCollector(
        private val activity: AblyReactActivity,
    ) : FlowCollector<Pair<ReactNativeBridge.EventType, Map<String, Any?>>> {
        override suspend fun emit(value: Pair<ReactNativeBridge.EventType, Map<String, Any?>>) {
            val (eventName, params) = value
            if (params["instanceId"] != activity.instanceId) return
            when (eventName) {
                ReactNativeBridge.EventType.SET_SCREEN_NAME -> params["name"]?.toString()?.let { activity.viewModel.screenContext.titleBar.setTitle(it) }
                ReactNativeBridge.EventType.CLOSE_INSTANCE -> activity.finish()
                ReactNativeBridge.EventType.PERFORMANCE_TTFD -> {
                    activity.performanceTrace?.discard()
                    activity.performanceTrace?.finish()
                }
                ReactNativeBridge.EventType.START_NATIVE_SCREEN_CAPTURE -> Unit
                ReactNativeBridge.EventType.SCREEN_RESULT -> {
                    val targetInstanceId = params["targetInstanceId"] as? String
                    val result = params["result"] as? Map<*, *>

                    // A result aimed at this instance becomes the activity result. A result for
                    // any other instance is sent back to JavaScript as "screenResult" so that the
                    // target screen can receive it.
                    if (targetInstanceId == activity.instanceId) {
                        // Values are normalized first, then stored as one JSON string under the
                        // "screen_result" extra.
                        val data = JsonUtils.toJsonString(result.orEmpty().mapValues { normalizeValue(it.value) })
                        val intent = Intent()
                        intent.putExtra("screen_result", data)
                        activity.setResult(Activity.RESULT_OK, intent)
                    } else {
                        val resultParams = mapOf("targetInstanceId" to targetInstanceId, "result" to result).toWritableMap()
                        ReactNativeBridge.sendEvent("screenResult", resultParams)
                    }
                }
                else -> Unit
            }
        }
    }
}
