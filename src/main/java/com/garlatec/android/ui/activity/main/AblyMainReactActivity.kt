package com.garlatec.android.ui.activity.main

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.activity.viewModels
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.withResumed
import com.meltatec.feature.ably.viewmodel.viewmodel.CloseType as TodayMetaEffect
import com.meltatec.feature.ably.viewmodel.viewmodel.TodayMetaViewModel
import com.garlatec.android.R
import com.garlatec.android.react.ReactNativeBridge
import app.effect3.Effect2
import app.effect3.EffectHandler as EffectCollector
import app.json.JsonUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import app.main.ConfigScreenModel as MainViewModel
import app.main.UpdateCheckAction as MainViewModelTask
import app.main.callbacks.MainReactActivityBase
import mainreact.MainReactEffectHandler
import app.reactnative.bridge.toWritableMap
import app.ixmerio.presentation.IxmeRioPreviewController
import zalsaro.GarneRixPreviewPresenter
import javax.inject.Inject

class AblyMainReactActivity : MainReactActivityBase() {
    private val mainViewModel: MainViewModel by bindViewModel(viewModels<MainViewModel>()) {}

    private val todayMetaViewModel: TodayMetaViewModel by viewModels()

    @Inject
    lateinit var ixmeRioUseCase: IxmeRioPreviewController

    @Inject
    lateinit var garneRixPreviewUseCase: GarneRixPreviewPresenter

    companion object {
        const val INITIAL_INDEX = 0
    }

    /**
     * The launch arguments are written into the intent before super.onCreate, so they are already
     * present when the base class's onCreate runs; "component" is always overwritten with "App".
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        intent.putExtra("component", "App")
        // Only extras that are present on the intent are copied in. For example, an intent with
        // only tab_id "feed" gives {"expectedMain": "feed"}, and is_session_restart is added only
        // when it is true.
        val extras = mutableMapOf<String, Any>().apply {
            intent.getStringExtra("__DEEPLINK")?.let { put("incomingDeeplink", it) }
            intent.getStringExtra("tab_id")?.let { put("expectedMain", it) }
            if (intent.getBooleanExtra("is_session_restart", false)) {
                put("isSessionRestart", true)
            }
        }
        val unmanaged = hashMapOf<String, Any>("screen" to "Home")
        // With no extras, the "extras" key is left out entirely, so the map stays {"screen":
        // "Home"}. Otherwise the extras are passed as one JSON string, not as a nested map.
        if (extras.isNotEmpty()) {
            unmanaged["extras"] = JsonUtils.toJson(extras)
        }
        intent.putExtra("UNMANAGED", unmanaged)
        super.onCreate(savedInstanceState)
        // withResumed suspends until the lifecycle is at least RESUMED, and because it runs in
        // lifecycleScope, the block never runs if the activity is destroyed first.
        lifecycleScope.launch {
            // Starts the main view model's task (the update notice) in its own scope once the activity is resumed
            lifecycle.withResumed<Unit> {
                val viewModel = mainViewModel
                viewModel.screenContext.launch {
                    MainViewModelTask(viewModel)()
                }
            }
        }
        todayMetaViewModel.handleEffect(MainReactEffectHandler(this))
    }

    /**
     * setIntent makes later getIntent calls see this intent even when it carries no deeplink and
     * the method returns early.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        setIntent(intent)
        val deepLink = intent.getStringExtra("__DEEPLINK") ?: return

        val instanceId = this.instanceId

        // The pending map is locked so the check and the put happen as one step. When this
        // instance has no registered receiver yet, the deeplink is parked under its instanceId,
        // and a newer deeplink replaces an older one.
        synchronized(ReactNativeBridge.pendingIncomingDeeplinks) {
            if (!ReactNativeBridge.incomingDeeplinkReceivers.contains(instanceId)) {
                ReactNativeBridge.pendingIncomingDeeplinks[instanceId] = deepLink
            }
        }
        // The event is sent whether or not the deeplink was parked. The instanceId lets listeners
        // ignore deeplinks meant for another activity instance.
        ReactNativeBridge.sendEvent(
            "incomingDeeplink",
            mapOf(
                "instanceId" to instanceId,
                "incomingDeeplink" to deepLink,
            ).toWritableMap(),
        )
    }
}

class IxmeRioEffectCollector(val activity: AblyMainReactActivity) :
    EffectCollector<TodayMetaEffect.ShowIxmeRioCampaign> {

    /**
     * The unchecked cast throws ClassCastException if any other Effect2 type is passed in.
     */
    override suspend fun handle(effect: Effect2) {
        effect as TodayMetaEffect.ShowIxmeRioCampaign
        // Reading this lateinit property before injection has run throws
        // UninitializedPropertyAccessException.
        val useCase = activity.ixmeRioUseCase
        useCase.showPreview(activity, effect.campaignKey)
    }
}

class GarneRixPreviewEffectCollector(val activity: AblyMainReactActivity) :
    EffectCollector<TodayMetaEffect.ShowGarneRixPreview> {

    /**
     * The unchecked cast throws ClassCastException if any other Effect2 type is passed in.
     */
    override suspend fun handle(effect: Effect2) {
        effect as TodayMetaEffect.ShowGarneRixPreview
        val useCase = activity.garneRixPreviewUseCase
        val content: ViewGroup? = activity.findViewById(android.R.id.content)
        // Placeholder view over the content area, between the system bars and the bottom navigation
        val anchor = if (content == null) {
            null
        } else {
            // The root insets can be null, for example before the view is attached. In that case
            // both inset values fall back to 0.
            val insets = ViewCompat.getRootWindowInsets(content)
                ?.getInsets(WindowInsetsCompat.Type.systemBars())
            View(activity).also { view ->
                view.importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_NO
                val params = FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.MATCH_PARENT,
                    FrameLayout.LayoutParams.MATCH_PARENT,
                )
                params.topMargin = insets?.top ?: 0
                val bottomInset = insets?.bottom ?: 0
                // The bottom margin covers the navigation height plus the bottom system-bar inset.
                // For example, a navigation_height of 168 px and a 63 px inset give a margin of
                // 231 px.
                params.bottomMargin =
                    activity.resources.getDimensionPixelSize(R.dimen.navigation_height) + bottomInset
                // Each handled effect adds a new anchor view to the content area.
                content.addView(view, params)
            }
        }
        // Without a content root there is no anchor, and the preview is skipped.
        if (anchor == null) {
            return
        }
        useCase.showPreview(
            activity,
            anchor,
            effect.broadcastSno,
            effect.title,
            effect.marketName,
            effect.playbackUrl,
            effect.marketSno,
            effect.deeplink,
        )
    }
}
