/*
 * Shows a React Native screen inside a fragment and keeps the JS side informed of its lifecycle.
 * Factory packs the component name, launch options and deeplink track into arguments, and later
 * fields read them back lazily. Each lifecycle callback sends a bridge event carrying the launch
 * extras, including an instanceId. Once the view exists, the fragment listens on the shared bridge
 * event flow, acting only on events tagged with its own instanceId. It also forwards deeplink
 * fragment results and refresh requests to the ScreenModel.
 */
package com.garlatec.android.ui.activity.main

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.widget.FrameLayout
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import app.util2.toBundle
import app.util2.toMap
import com.garlatec.android.react.ReactNativeBridge
import com.facebook.react.bridge.WritableNativeMap
import dagger.hilt.android.AndroidEntryPoint
import app.deeplink5.DeeplinkTrack
import app.activity.EffectsBoundListener
import app.home.ui.HomeFragment
import javax.inject.Inject
import kotlinx.coroutines.launch
import app.main.callbacks.HiltReactFragmentBase
import app.main.callbacks.ScrollToTopObserver
import app.reactnative.bridge.toWritableMap
import reactwidget.ReactContainerLayout
import screen.ScreenViewModel.ScreenViewModelImpl
import app.screen.ScreenModel
import app.tracing.ManagedSpan
import app.tracing.SpanProvider

@AndroidEntryPoint
class ReactScreenFragment : HiltReactFragmentBase(), EffectsBoundListener {

    companion object {
        const val initialIndex = 0
    }

    object Factory {
        /**
         * When incomingDeeplink is non-null it is added to the extras under "incomingDeeplink".
         * The instanceId is this new fragment's hashCode as a string, fixed at creation time. The
         * track is stored by name and parsed back with valueOf, so the name must match a constant.
         */
        fun newInstance(path: String, screen: String, extras: Map<String, Any?>, incomingDeeplink: String?, deepLinkTrack: DeeplinkTrack?): ReactScreenFragment {
            return ReactScreenFragment()
                .apply {
                    arguments = bundleOf(
                        "arg_component_name" to path,
                        "arg_launch_options" to bundleOf(
                            "screen" to screen,
                            "extras" to (incomingDeeplink?.let { extras.plus("incomingDeeplink" to it) } ?: extras).toBundle(),
                            "instanceId" to hashCode().toString()
                        ),
                        "arg_deeplink_track" to deepLinkTrack?.name
                    )
                }
        }
    }

    /**
     * Scoped to this fragment alone, unlike deepLinkViewModel below.
     */
    private val screenViewModel: ScreenViewModelImpl by viewModels()

    // Shared with the parent fragment (the home tab's pager host) when there is one.
    internal val deepLinkViewModel: ScreenModel by viewModels({ parentFragment ?: this })

    /**
     * Set by onEffectsBound and cleared on the next onResume, so one binding triggers at most one
     * reload request.
     */
    var reloadPending = false

    @Inject lateinit var performanceProvider: SpanProvider
    private var performanceTrace: ManagedSpan? = null

    // Missing arguments or a missing "arg_launch_options" bundle both give an empty map, never null.
    internal val extras: Map<String, Any?> by lazy { arguments?.getBundle("arg_launch_options")?.toMap() ?: emptyMap() }

    /**
     * Null when the fragment was built without Factory, because extras then has no "instanceId"
     * key.
     */
    private val instanceId: String? by lazy { extras["instanceId"]?.toString() }
    private val deepLinks: DeeplinkTrack? by lazy { arguments?.getString("arg_deeplink_track")?.let(DeeplinkTrack::valueOf) }

    override fun onEffectsBound() {
        reloadPending = true
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Keeps the React root view from the base class and re-parents it into the container.
        val childView = super.onCreateView(inflater, container,savedInstanceState)

        return ReactContainerLayout(inflater.context)
            .apply {
                layoutParams = ViewGroup.LayoutParams(MATCH_PARENT, MATCH_PARENT)

                childView?.run {
                    (parent as? ViewGroup)?.removeView(childView)
                    addView(childView, FrameLayout.LayoutParams(MATCH_PARENT, MATCH_PARENT))
                }
            }
    }

    override fun onPause() {
        super.onPause()
        val map = buildEventMap()
        ReactNativeBridge.sendEvent("viewWillDisappear", map)
    }

    override fun onResume() {
        super.onResume()
        val map = buildEventMap()
        ReactNativeBridge.sendEvent("viewDidAppear", map)
        // On the first resume after onEffectsBound, JS is also asked for a view event and an ad
        // reload.
        if (reloadPending) {
            // Each event gets its own freshly built map instead of sharing the one sent above.
            ReactNativeBridge.sendEvent("requestViewEvent", buildEventMap())
            ReactNativeBridge.sendEvent("requestAdReload", buildEventMap())
        }
        // Cleared whether or not it was set, so later resumes send only viewDidAppear.
        reloadPending = false
    }

    override fun onStart() {
        super.onStart()
        val map = buildEventMap()
        ReactNativeBridge.sendEvent("viewWillAppear", map)
    }

    override fun onStop() {
        super.onStop()
        val map = buildEventMap()
        ReactNativeBridge.sendEvent("viewDidDisappear", map)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        with (screenViewModel) {
            // The span name comes from the "screen" launch option. For example, "feed" gives
            // "RN_feed", and a missing value gives "RN_null".
            performanceTrace = performanceProvider.startSpan("RN_${extras["screen"]}")
            performanceTrace?.start()

            // Runs in screenContext and filters every bridge event by instanceId, so several React
            // screens can share one event stream.
            screenContext.launch {
                ReactNativeBridge.event.collect { (type, params) ->
                    // 이 화면 인스턴스로 온 브리지 이벤트만 처리
                    if (params["instanceId"] == instanceId) {
                        when(type) {
                            ReactNativeBridge.EventType.SET_SCREEN_NAME -> {
                                // The RN page names its screen; the view's lifecycle keeps it current on each resume.
                                params["name"]?.run { screenContext.screenTracker.trackScreen(viewLifecycleOwner, this.toString(), false) }
                            }
                            // Finishes the whole host activity, not just this fragment.
                            ReactNativeBridge.EventType.CLOSE_INSTANCE -> requireActivity().finish()
                            ReactNativeBridge.EventType.PERFORMANCE_TTFD -> {
                                performanceTrace?.discard()
                                performanceTrace?.end()
                            }
                            ReactNativeBridge.EventType.SCROLL_EVENT -> {
                                // Only a Boolean value updates the shared model. Any other type or
                                // an absent key is ignored.
                                params["isScrolledFromTop"].run {
                                    if (this is Boolean) {
                                        val isScrolledFromTop = this
                                        screenContext.launch { deepLinkViewModel.updateScrolledFromTop(isScrolledFromTop) }
                                    }
                                }
                                params["scrollDirection"].run {
                                    // "up" makes the parent HomeFragment's app bar scroll up. Any
                                    // other string passes false. Nothing happens when this
                                    // fragment is not inside a HomeFragment.
                                    if (this is String) {
                                        (parentFragment as? HomeFragment)?.getAppBarBehavior()?.setScrollingUp(this == "up")
                                    }
                                }
                            }
                            else -> Unit
                        }
                    }
                }
            }

            screenContext.launch {
                ScrollToTopObserver(this@ReactScreenFragment).observe()
            }

            // Registers one listener per type in types plus additionalTypes, keyed by the type's
            // name. The listeners are tied to viewLifecycleOwner, so each view creation registers
            // them again.
            deepLinks?.let { track ->
                (track.types + track.additionalTypes).forEach { type ->
                    parentFragmentManager.setFragmentResultListener(type.name, viewLifecycleOwner) { requestKey, result ->
                        deepLinkViewModel.onDeepLinkResult(requestKey, result)
                    }
                }
            }

            screenContext.launch {
                // Hands this fragment to the shared model, which drives refreshes from its own
                // collected flow.
                deepLinkViewModel.collectRefresh(this@ReactScreenFragment)
            }
        }
    }

    /**
     * Converts extras anew on each call, so every event carries screen, extras and instanceId.
     */
    internal fun buildEventMap(): WritableNativeMap = extras.toWritableMap()
}
