/*
 * Base activity that hosts a WebView whose page talks to native code through a "SharedWeb"
 * JavaScript interface and six bridge groups. onCreate picks a theme, wires the clients and
 * bridges into the WebView, loads the intent's URL and then calls the subclass's initViews. Start
 * and stop are sent to the page as "lifecycle" events. View-model events arrive through
 * dispatchEvent, which can toggle the error view, show popups, a splash screen or network dialogs,
 * or start participation. A pending JavaScript dialog result waits in pendingResult until
 * handleDialogResult answers it once.
 */
package co.vellezo.offerwall.base.ui

import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.View
import android.webkit.JsResult
import androidx.core.graphics.Insets
import androidx.lifecycle.Lifecycle
import co.vellezo.offerwall.Vellezo
import co.vellezo.offerwall.VellezoThemeMode
import co.vellezo.offerwall.base.presenter.vellezoViewModels
import co.vellezo.offerwall.base.presenter.web.AOWebEvent
import co.vellezo.offerwall.base.presenter.web.AOWebViewModel
import co.vellezo.offerwall.base.ui.participate.ParticipateActivity
import co.vellezo.offerwall.common.log.AOLogger
import co.vellezo.offerwall.model.entity.AOPopup
import co.vellezo.offerwall.model.enums.AONetworkState
import co.vellezo.offerwall.web.AOBridgeGroup
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put

internal abstract class WebBaseActivity : ContextHost() {

    abstract fun onLoadingStateChanged(title: String, isSupportVisible: Boolean)

    open fun shouldInterceptMessage(message: String): Boolean = false

    /**
     * Any exception from building or starting the view intent, such as no app that can handle the
     * URL, is logged at info level, and the activity keeps running.
     */
    fun openExternalUrl(url: String) {
        try {
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
            startActivity(intent)
        } catch (e: Exception) {
            AOLogger.i("onLaunchExternalError error: ${e.message}")
        }
    }

    override val viewModel: AOWebViewModel by vellezoViewModels(AOWebViewModel::class)
    val webViewModel: AOWebViewModel get() = viewModel

    /**
     * Inflated on first access, and every later use shares the same view tree that onCreate sets
     * as content.
     */
    val binding by lazy { WebActivityBinding.inflate(layoutInflater) }

    private val backPressedCallback = WebBackPressedCallback(this)

    /**
     * Both are held as Lazy, so onCreate and onDestroy read the same instances, and the observer
     * removed is the one that was added.
     */
    private val lifecycleObserver = lazy(LifecycleObserverFactory(this))
    private val appLifecycle = lazy(ProcessLifecycleProvider)

    var firstLoad = true

    // 1. WebViewClient
    private val webViewClient = lazy(ViewComponentsFactory(this))

    // 2. WebChromeClient
    private val webChromeClient = lazy { AOWebChromeClient(this) }

    // 3. Interface
    private val jsInterface = lazy(WebBridgeFactory(this))

    /**
     * Each handler receives this activity and is built when the activity is constructed, before
     * onCreate. The list is handed to the WebView through registerGroups in onCreate.
     */
    private val bridgeGroups = listOf<AOBridgeGroup>(
        UserBridge(UidProvider(this), GenderProvider(this), BirthYearLambda(this), IsTesterLambda(this), RequireWebLoginLambda(this)),
        AppBridgeGroup(
            PutValueLambda(this), GetValueLambda(this), ForwardTextLambda(this), PrimaryViewModelGetter(this), ViewModelAccessor(this),
            TargetPackageCheck(this), WebTrackLambda(this), RequestIdLambda(this), OpenRequestLambda(this), SessionClearLambda(this),
            ImpressionLambda(this), ImpressionRequestLambda(this), ParticipateHandler(this), PackageInstalledChecker(this),
            CpiAdInserter(this), MarketEnabledLambda(this)
        ),
        DeviceBridgeGroup(GoogleAdIdFetchLambda(this), LimitAdTrackingSuspendLambda(this), DeviceInfoLambda(this), LowerCaseNameProvider(this)),
        UiBridgeGroup(
            CloseActivityAction(this), DismissActivityAction(this), ShowAlertLambda(this), ShowConfirmDialogLambda(this),
            ShowPopupsLambda(this), PrepareViewCallback(this), DataRefreshAction(this), TitleFlagLambda(this),
            ConfirmDialogFunction(this), ShowDetailInfoSheet(this)
        ),
        NavigationBridgeGroup(
            FinishActivityAction(this), NavigateExternalLambda(this), ProcessViewUrlLambda(this),
            FallbackToNativeLambda(this), OpenInAppBrowserAction(this), OpenWebViewAction(this)
        ),
        ApiBridgeGroup(SendPostbackSuspendLambda(this), ParticipateLambda(this))
    )

    abstract fun initViews()

    abstract fun initWebView()

    /**
     * When the intent has no "url" extra, the activity finishes without loading anything.
     */
    open fun loadUrlFromIntent() {
        intent.getStringExtra("url")?.let {
            binding.webView.loadUrl(it)
        } ?: finish()
    }

    /**
     * By default a reload just loads the intent URL again, so subclasses that change the loaded
     * page must override this.
     */
    open fun reloadPage() {
        loadUrlFromIntent()
    }

    fun showErrorView() {
        binding.webView.visibility = View.GONE
        binding.errorView.visibility = View.VISIBLE
        // The retry listener is set again on every call, and the AOWebEvent.HideNetworkErrorView
        // handling in dispatchEvent undoes the visibility swap.
        binding.errorView.setOnNetworkRetryClickListener(ReloadLambda(this))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The theme is only chosen on API 29 and up, and it must be set before binding is first
        // touched, because the lazy binding inflates with whatever theme is current then. For
        // example, when themeMode is Light and the device is in night mode, the Light web theme is
        // still used.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            val isDarkMode = isNightMode()
            if (Vellezo.config.themeMode != VellezoThemeMode.Light && isDarkMode) {
                setTheme(R.style.AO_AppTheme_Web_Dark)
            } else {
                setTheme(R.style.AO_AppTheme_Web_Light)
            }
        }

        setContentView(binding.root)

        // WebView
        binding.webView.apply {
            // Reading value here creates the clients and the interface object on the first call.
            webViewClient = this@WebBaseActivity.webViewClient.value
            webChromeClient = this@WebBaseActivity.webChromeClient.value
            addJavascriptInterface(jsInterface.value, "SharedWeb")
            registerGroups(bridgeGroups)
            setJavascriptInterface()
        }

        // If this finishes the activity for want of a URL, the rest of onCreate still runs.
        loadUrlFromIntent()

        // Paired with removeObserver in onDestroy, so the observer is held only while the activity
        // exists.
        appLifecycle.value.addObserver(lifecycleObserver.value)
        onBackPressedDispatcher.addCallback(this, backPressedCallback)

        initViews()

        binding.webView.onDetach = WebViewDetachListener(this)
    }

    override fun onDestroy() {
        super.onDestroy()

        // The observer and back callback are detached before the WebView is destroyed.
        appLifecycle.value.removeObserver(lifecycleObserver.value)
        backPressedCallback.remove()

        binding.webView.destroy()
    }

    override fun onResume() {
        super.onResume()
        binding.webView.resumeTimers()
    }

    /**
     * onStart and onStop send "interactive" and "hidden" through onScreenStateChange, so the page
     * can tell when the screen is visible.
     */
    override fun onStart() {
        super.onStart()
        resumeWebViewState()
    }

    override fun onStop() {
        super.onStop()
        suspendWebViewState()
    }

    private fun suspendWebViewState() {
        requestEvent("lifecycle", "onScreenStateChange", buildJsonObject {
            put("state", "hidden")
        })
    }

    private fun resumeWebViewState() {
        requestEvent("lifecycle", "onScreenStateChange", buildJsonObject {
            put("state", "interactive")
        })
    }

    override fun onWindowInsetsApplied(insets: Insets) {
        binding.root.setPadding(insets.left, insets.top, insets.right, insets.bottom)
    }

    /**
     * Callers must pass an AOWebEvent, because anything else, including null, makes this cast
     * throw.
     */
    override fun dispatchEvent(event: Any?) {
        val webEvent = event as AOWebEvent
        when (webEvent) {
            is AOWebEvent.Finish -> finish()
            is AOWebEvent.HideNetworkErrorView -> {
                binding.webView.visibility = View.VISIBLE
                binding.errorView.visibility = View.GONE
            }
            is AOWebEvent.LoginSuccess -> {
                requestEvent("user", "onLoginSuccess", null)
            }
            is AOWebEvent.RequestParticipate -> {
                startActivity(Intent(this, ParticipateActivity::class.java).apply {
                    putExtra("adId", webEvent.adId)
                    putExtra("shouldShowErrorDialog", true)
                })
            }
            is AOWebEvent.ShowNetworkErrorView -> {
                showErrorView()
            }
            is AOWebEvent.ShowPopup -> {
                // The popup is skipped when the activity is finishing or destroyed, so no dialog
                // is attached to it then.
                if (isFinishing || lifecycle.currentState == Lifecycle.State.DESTROYED) return
                AOPopupDialogFragment().apply {
                    // The dialog's callback arguments are cast to Int and AOPopup before being
                    // passed to PopupClickLambda2.
                    onItemClick = { index, popup -> PopupClickLambda2(this@WebBaseActivity)(index as Int, popup as AOPopup) }
                    arguments = Bundle().apply {
                        // putParcelableArrayList takes an ArrayList, so the popups are copied into
                        // one.
                        putParcelableArrayList("popups", ArrayList(webEvent.popups))
                    }
                    show(supportFragmentManager, "popup")
                }
            }
            is AOWebEvent.ShowPrepareView -> {
                // totalRewards is read before the guard and passed to the splash as an int
                // argument.
                val totalRewards = webEvent.totalRewards
                if(isFinishing || lifecycle.currentState == Lifecycle.State.DESTROYED) return
                SplashFragment().apply {
                    arguments = Bundle().apply { putInt("totalRewards", totalRewards) }
                }.show(supportFragmentManager, "SplashDialogFragment")
            }
            is AOWebEvent.ShowVideoNetworkDialog -> {
                val (viewUrl, from) = webEvent.viewUrl to webEvent.from
                // With no network, a dialog that cannot be cancelled only offers confirm, and it
                // is shown without a click listener. On cellular, confirming runs
                // NavigateViewUrlAction with the same viewUrl and from. On Wi-Fi the view URL
                // opens at once, and any other state does nothing.
                when (networkState) {
                    AONetworkState.NONE -> {
                        viewModel.showWebDialog(
                            message = getString(R.string.ao_dialog_network_error),
                            positiveText = getString(R.string.ao_common_confirm),
                            positiveClickListener = null,
                            isCancelable = false
                        )
                    }
                    AONetworkState.CELLULAR -> {
                        viewModel.showNetworkDialog(
                            getString(R.string.ao_dialog_network_cellular),
                            getString(R.string.ao_dialog_show_never),
                            getString(R.string.ao_common_confirm),
                            NavigateViewUrlAction(this, viewUrl, from),
                            getString(R.string.ao_common_cancel)
                        )
                    }
                    AONetworkState.WIFI -> {
                        viewModel.navigateViewUrl(viewUrl, from)
                    }
                    else -> {}
                }
            }
            else -> {}
        }
    }


    /**
     * Holds a JavaScript dialog result until handleDialogResult answers it.
     */
    var pendingResult: JsResult? = null

    fun requestEvent(group: String, action: String, params: JsonObject?) {
        binding.webView.requestEvent(group, action, params)
    }

    /**
     * The field is cleared before answering, so a second call does nothing. A result other than
     * CONFIRM or CANCEL clears it without calling confirm or cancel.
     */
    fun handleDialogResult(result: DialogResult) {
        val pendingResult = pendingResult ?: return
        this.pendingResult = null
        when (result) {
            DialogResult.CONFIRM -> pendingResult.confirm()
            DialogResult.CANCEL -> pendingResult.cancel()
            else -> {}
        }
    }
}
