/*
 * Base activity for the offerwall screens. It applies the configured theme and edge-to-edge
 * insets, runs a shared loading dialog, and turns common view-model events into screen navigation.
 * Subclasses pass events to handleCommonEvent. A Navigate event goes either to native activities
 * or, when the view model reports the web view list as enabled, to ListWebActivity carrying the
 * saved list URL. The web view flag and URL are written in onSaveInstanceState and handed back to
 * the view model in restoreAfterSdkInitialized, so the same routing mode survives recreation. The
 * companion object's extra keys are the contract with the launched activities, which must read the
 * same strings.
 */
package co.vellezo.offerwall.base.ui

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.activity.enableEdgeToEdge
import androidx.annotation.CallSuper
import androidx.appcompat.app.AppCompatDelegate
import androidx.core.app.ActivityCompat
import androidx.core.graphics.Insets
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.lifecycle.Lifecycle
import co.vellezo.offerwall.Vellezo
import co.vellezo.offerwall.VellezoThemeMode
import co.vellezo.offerwall.base.AORestoreActivity
import co.vellezo.offerwall.base.presenter.base.AOCommonEvent
import co.vellezo.offerwall.base.presenter.base.AORoute
import co.vellezo.offerwall.base.presenter.base.AOViewModel
import co.vellezo.offerwall.base.presenter.list.AOListRoute
import co.vellezo.offerwall.base.ui.detail.DetailActivity
import co.vellezo.offerwall.base.ui.detail.LandscapeVideoDetailActivity
import co.vellezo.offerwall.base.ui.detail.PortraitVideoDetailActivity
import co.vellezo.offerwall.base.ui.list.ListPagerActivity
import co.vellezo.offerwall.base.ui.web.ListWebActivity
import co.vellezo.offerwall.base.ui.web.WebActivity
import co.vellezo.offerwall.common.ext.aoRunIntent
import co.vellezo.offerwall.common.ext.aoToIntentByScheme
import co.vellezo.offerwall.common.log.AOLogger
import co.vellezo.offerwall.model.enums.AOFrom
import co.vellezo.offerwall.model.enums.AOVideoOrientation

/**
 * Subclasses supply the view model and event dispatch. Lifecycle overrides marked final here
 * cannot be replaced, only extended through the open hooks.
 */
internal abstract class ContextHost : AORestoreActivity() {

    /**
     * Supplies the web view mode, the list URL, the restore entry point and the login-success
     * action used throughout this class.
     */
    abstract val viewModel: AOViewModel<*>

    abstract fun dispatchEvent(event: Any?)

    /**
     * The dialog is created on first access to value. onStop and onDestroy also read value, so the
     * dialog object is built then even if progress was never shown.
     */
    private val progressDialog: Lazy<LoadingDialog> = lazy { LoadingDialog(this) }

    /**
     * Optional fallback that receives the original URL string when launchExternalIntent cannot
     * start its intent. While it is null, a failed launch is only logged.
     */
    internal var forwardAction : ForwardStringAction? = null

    /**
     * Read in onCreate. If a subclass overrides this to false, the theme-mode night override is
     * skipped, though enableEdgeToEdge still runs.
     */
    open val isEdgeToEdge: Boolean = true

    /**
     * Called at the end of every Navigate event, including AORoute.Current. The one exception is
     * web view mode with a null list URL, which returns early.
     */
    open fun onNavigationHandled() {}

    fun applyInsetsListener() {
        // The content frame is the inset target. requireViewById throws if it is absent, so this
        // is called from onPostCreate, after the subclass has set its content.
        val rootView = ActivityCompat.requireViewById<View>(this, android.R.id.content)
        ViewCompat.setOnApplyWindowInsetsListener(rootView) { v: View, windowInsets: WindowInsetsCompat ->
            val insets =
                windowInsets.getInsets(WindowInsetsCompat.Type.systemBars() or WindowInsetsCompat.Type.displayCutout() or WindowInsetsCompat.Type.ime())
            // System bars, cutout and IME are requested as one union, so each side holds the
            // largest of the three. For example, an open keyboard above a gesture bar makes the
            // bottom inset the keyboard height.
            onWindowInsetsApplied(insets)
            // Returning CONSUMED keeps the insets from reaching child views, so padding for bars
            // and keyboard must come from the onWindowInsetsApplied override.
            WindowInsetsCompat.CONSUMED
        }
    }

    @CallSuper
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Edge-to-edge is enabled whatever isEdgeToEdge says, which is why insets are handled by
        // hand in applyInsetsListener.
        enableEdgeToEdge()

        /**
         * Implement UI Logic Based on Theme Mode
         */
        if (isEdgeToEdge) {
            // Sets only this activity's delegate night mode, so other screens of the host app keep
            // their own. Light maps to MODE_NIGHT_NO, Dark to MODE_NIGHT_YES, and System follows
            // the device.
            when (Vellezo.config.themeMode) {
                VellezoThemeMode.Light -> {
                    delegate.localNightMode = AppCompatDelegate.MODE_NIGHT_NO
                }

                VellezoThemeMode.Dark -> {
                    delegate.localNightMode = AppCompatDelegate.MODE_NIGHT_YES
                }

                VellezoThemeMode.System -> {
                    delegate.localNightMode = AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM
                }
            }
        }

        // 이벤트 수집 시작
        collectWhenCreated(this, EventChannelCollector(this))
    }

    override fun onDestroy() {
        super.onDestroy()
        // Calls hideProgress without the guards that dismissProgress uses, so the dialog is hidden
        // whatever lifecycle state has been reached.
        progressDialog.value.hideProgress()
    }

    @CallSuper
    final override fun onPostCreate(savedInstanceState: Bundle?) {
        super.onPostCreate(savedInstanceState)

        // Runs after the subclass onCreate has set its layout, so the content view exists when the
        // inset listener is attached.
        applyInsetsListener()

        /**
         *  light theme 일 경우 다음 값을 수동으로 설정
         *  - statusBar, navigationBar 아이콘 색
         */
        if (Vellezo.config.themeMode == VellezoThemeMode.Light) {
            // Only Light mode forces dark bar icons here. Dark and System leave the bar icon
            // appearance as it already is.
            window?.apply {
                val controller = WindowInsetsControllerCompat(this, decorView)

                controller.isAppearanceLightStatusBars = true // 상단 상태 바 텍스트 아이콘을 어둡게 설정
                controller.isAppearanceLightNavigationBars = true // 하단 네비게이션 바 아이콘을 어둡게 설정
            }
        }
    }

    // 시스템 바·디스플레이 컷아웃·IME 인셋이 적용될 때 호출, 하위 클래스에서 재정의
    open fun onWindowInsetsApplied(insets: Insets) {}

    override fun onResume() {
        super.onResume()

        // Invoked on every resume, including the return from another activity such as a login flow
        // started by RequestLogin.
        viewModel.executeLoginSuccessAction()
    }

    fun showProgress() {
        // Showing a dialog on a destroyed or finishing activity is skipped outright.
        if (lifecycle.currentState == Lifecycle.State.DESTROYED || isFinishing) return

        val dialog = progressDialog.value

        // Repeated ShowProgress events while the dialog is visible do nothing, so calls do not
        // stack.
        if (dialog.isShowing) return

        val drawable = dialog.indicatorDrawableLazy.value

        // Without an indicator drawable the dialog is not shown at all; only a warning is logged.
        if (drawable == null) {
            AOLogger.w("showProgress: indicatorDrawable is null")
            return
        }

        // The animation starts before show, so the indicator is already moving when the dialog
        // appears. A drawable that is already running is not restarted.
        if (!drawable.isRunning) {
            drawable.start()
        }

        dialog.show()
    }

    fun dismissProgress() {
        // All three conditions must hold. On a destroyed or finishing activity this call does
        // nothing, and onStop or onDestroy hide the dialog instead.
        if (lifecycle.currentState != Lifecycle.State.DESTROYED && !isFinishing && progressDialog.value.isShowing) {
            progressDialog.value.hideProgress()
        }
    }

    @CallSuper
    final override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)

        outState.apply {
            // These two values choose the navigation mode in handleCommonEvent. They are read back
            // in restoreAfterSdkInitialized, so the key strings must match there.
            putBoolean(KEY_WEBVIEW_ENABLE, viewModel.webViewEnable)
            putString(KEY_WEBVIEW_LIST_URL, viewModel.webViewListUrl)
        }
    }

    override fun onStop() {
        super.onStop()
        // The dialog is hidden whenever the activity stops, so coming back shows no spinner until
        // another ShowProgress arrives.
        progressDialog.value.hideProgress()
    }

    final override fun restoreAfterSdkInitialized(savedInstanceState: Bundle) {
        super.restoreAfterSdkInitialized(savedInstanceState)

        // Missing keys default to false and null, which keeps the native routing path. A null URL
        // also makes web-mode navigation return early.
        val webViewEnable = savedInstanceState.getBoolean(KEY_WEBVIEW_ENABLE, false)
        val webviewListUrl = savedInstanceState.getString(KEY_WEBVIEW_LIST_URL, null)

        viewModel.restoreConfigWebView(webViewEnable, webviewListUrl)
    }

    final override fun restoreInitializeVellezo(appId: String) {
        // Initialization is attempted only when the SDK is not already initialized; an initialized
        // SDK is left untouched.
        if (Vellezo.isInitialized) return
        try {
            Vellezo.initialize(applicationContext, appId)
        } catch (e: Exception) {
            AOLogger.e("Failed to initialize Vellezo during app recovery: ${e.message}")
            // If initialization throws, the activity finishes instead of running on an
            // uninitialized SDK.
            finish()
        }
    }

    /**
     * 공통으로 처리할 수 있는 AO 이벤트 통합
     */
    fun handleCommonEvent(event: AOCommonEvent) {
        // Progress events return directly, so onNavigationHandled only runs after Navigate.
        when (event) {
            is AOCommonEvent.ShowProgress -> {
                showProgress()
                return
            }

            is AOCommonEvent.DismissProgress -> {
                dismissProgress()
                return
            }

            is AOCommonEvent.Navigate -> {
                val route: AORoute = event.aoRoute
                // This flag chooses, for every route, between native activities and the
                // ListWebActivity-based list.
                if (!viewModel.webViewEnable) {
                    // 일반 네비게이션 로직
                    when (route) {
                        is AORoute.Detail -> {
                            // setFlags replaces any existing flags rather than adding to them.
                            // With CLEAR_TOP, if a DetailActivity is already in the task, the
                            // screens above it are removed.
                            val intent = Intent(this, DetailActivity::class.java).apply {
                                putExtra(AD_ID, route.adId)
                                putExtra(FROM, route.from)
                            }.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                            startActivity(intent)
                        }
                        is AORoute.VideoDetail -> {
                            val adId = route.adId
                            val from = route.from
                            // The when has no else branch and covers both orientations, so adding
                            // an orientation value needs a new branch here. Both targets get the
                            // same ad id and from extras, plus CLEAR_TOP.
                            val intent = when (route.videoOrientation) {
                                AOVideoOrientation.LANDSCAPE -> {
                                    Intent(this, LandscapeVideoDetailActivity::class.java).apply {
                                        putExtra(AD_ID, adId)
                                        putExtra(FROM, from)
                                    }
                                }
                                AOVideoOrientation.PORTRAIT -> {
                                    Intent(this, PortraitVideoDetailActivity::class.java).apply {
                                        putExtra(AD_ID, adId)
                                        putExtra(FROM, from)
                                    }
                                }
                            }.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)

                            startActivity(intent)
                        }
                        is AORoute.List -> {
                            // The native list intent carries CLEAR_TOP and SINGLE_TOP from
                            // createListIntent.
                            startActivity(createListIntent(route.listRoute))
                        }
                        is AORoute.InAppBrowser -> { // InAppBrowser 라우트는 CLEAR_TOP 플래그를 사용하지 않는다.
                            // IS_SUPPORT_VISIBLE is always false for the in-app browser, in web
                            // mode too.
                            startActivity(
                                Intent(this, WebActivity::class.java).apply {
                                    putExtra(TARGET_URL, route.url)
                                    putExtra(TARGET_TITLE, route.title)
                                    putExtra(IS_SUPPORT_VISIBLE, false)
                                },
                            )
                        }
                        is AORoute.External -> {
                            // The package name may be null or blank; either way the scheme intent
                            // is launched without a target package.
                            launchExternalIntent(route.schemeUri, route.packageName)
                        }
                        is AORoute.WebView -> {
                            // List 웹뷰 화면 이동 로직
                            val intent = Intent(this, ListWebActivity::class.java).apply {
                                // A direct web view route sends KEEP_PARENT false, unlike the list
                                // routes with an ad id, which send true.
                                putExtra(VIEW_URL, route.viewUrl)
                                putExtra(KEEP_PARENT, false)
                            }

                            startActivity(intent)
                        }
                        // Nothing is started, but onNavigationHandled still runs afterwards.
                        AORoute.Current -> {
                            // 같은 화면 라우팅 유지
                        }
                    }
                } else {
                    /**
                     *  웹뷰 리스트를 사용하는 경우 ListWebActivity 로 라우팅
                     *  - keepParent Extra 값 잘 넘겨줄 수 있도록 처리
                     *  - List 이동 시 기존의 stack 에 동일한 화면이 있을경우
                     *  해당 화면으로 이동할 수 있도록 처리
                     */
                    val webViewListUrl = viewModel.webViewListUrl ?: return

                    // Reached only with a non-null list URL. Otherwise the return above skips both
                    // navigation and onNavigationHandled.
                    when (route) {
                        is AORoute.Detail -> {
                            // In web mode a detail route reopens the web list with the ad id. The
                            // route's own from value is replaced by AOFrom.DEEPLINK.from, and no
                            // flags are set, unlike the native detail path.
                            val intent = Intent(this, ListWebActivity::class.java).apply {
                                putExtra(VIEW_URL, webViewListUrl)
                                putExtra(KEEP_PARENT, false)
                                putExtra(AD_ID, route.adId)
                                putExtra(FROM, AOFrom.DEEPLINK.from)
                            }

                            startActivity(intent)
                        }

                        is AORoute.VideoDetail -> {
                            // Same as the plain detail case. The video orientation is not passed,
                            // so the web list receives only the ad id.
                            val intent = Intent(this, ListWebActivity::class.java).apply {
                                putExtra(VIEW_URL, webViewListUrl)
                                putExtra(KEEP_PARENT, false)
                                putExtra(AD_ID, route.adId)
                                putExtra(FROM, AOFrom.DEEPLINK.from)
                            }

                            startActivity(intent)
                        }

                        is AORoute.List -> {
                            // List Tab 화면간 이동 로직
                            val listRoute = route.listRoute

                            // The URL is read again from the view model. The elvis fallback to
                            // createListIntent, which opens the native pager, is taken only if it
                            // reads null here.
                            startActivity(
                                viewModel.webViewListUrl?.let { viewListWebUrl ->
                                    when (listRoute) {
                                        // KEEP_PARENT is true for every variant that carries an ad
                                        // id and false for Default and TabTag. For example,
                                        // TabTagDetail with ad id 7 sends keepParent true, adId 7,
                                        // tabSlug and, when present, tagSlug.
                                        AOListRoute.Default -> {
                                            Intent(this, ListWebActivity::class.java).apply {
                                                putExtra(VIEW_URL, viewListWebUrl)
                                                putExtra(KEEP_PARENT, false)
                                            }
                                        }

                                        is AOListRoute.Detail -> {
                                            Intent(this, ListWebActivity::class.java).apply {
                                                putExtra(VIEW_URL, viewListWebUrl)
                                                putExtra(KEEP_PARENT, true)
                                                putExtra(AD_ID, listRoute.adId)
                                                putExtra(FROM, AOFrom.DEEPLINK.from)
                                            }
                                        }

                                        is AOListRoute.VideoDetail -> {
                                            // All six intents get CLEAR_TOP with SINGLE_TOP. A
                                            // ListWebActivity already in the stack is therefore
                                            // brought forward and receives the new extras, instead
                                            // of a second copy being stacked.
                                            Intent(this, ListWebActivity::class.java).apply {
                                                putExtra(VIEW_URL, viewListWebUrl)
                                                putExtra(KEEP_PARENT, true)
                                                putExtra(AD_ID, listRoute.adId)
                                                putExtra(FROM, AOFrom.DEEPLINK.from)
                                            }
                                        }

                                        is AOListRoute.TabTag -> {
                                            val tabSlug = listRoute.tabSlug
                                            val tagSlug = listRoute.tagSlug

                                            Intent(this, ListWebActivity::class.java).apply {
                                                putExtra(VIEW_URL, viewListWebUrl)
                                                putExtra(KEEP_PARENT, false)
                                                putExtra(TAB_SLUG, tabSlug)

                                                // A null tag slug is left out entirely, so the
                                                // receiver sees a missing extra rather than a null
                                                // value.
                                                if (tagSlug != null) {
                                                    putExtra(TAG_SLUG, tagSlug)
                                                }
                                            }
                                        }

                                        is AOListRoute.TabTagDetail -> {
                                            val adId = listRoute.adId
                                            val tabSlug = listRoute.tabSlug
                                            val tagSlug = listRoute.tagSlug

                                            Intent(this, ListWebActivity::class.java).apply {
                                                putExtra(VIEW_URL, viewListWebUrl)
                                                putExtra(KEEP_PARENT, true)
                                                putExtra(AD_ID, adId)
                                                putExtra(TAB_SLUG, tabSlug)

                                                if (tagSlug != null) {
                                                    putExtra(TAG_SLUG, tagSlug)
                                                }

                                                putExtra(FROM, AOFrom.DEEPLINK.from)
                                            }
                                        }

                                        is AOListRoute.TabTagVideoDetail -> {
                                            val adId = listRoute.adId
                                            val tabSlug = listRoute.tabSlug
                                            val tagSlug = listRoute.tagSlug

                                            Intent(this, ListWebActivity::class.java).apply {
                                                putExtra(VIEW_URL, viewListWebUrl)
                                                putExtra(KEEP_PARENT, true)
                                                putExtra(AD_ID, adId)
                                                putExtra(TAB_SLUG, tabSlug)

                                                if (tagSlug != null) {
                                                    putExtra(TAG_SLUG, tagSlug)
                                                }

                                                putExtra(FROM, AOFrom.DEEPLINK.from)
                                            }
                                        }
                                    }.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
                                } ?: createListIntent(listRoute),
                            )
                        }

                        is AORoute.InAppBrowser -> {
                            // Builds the same intent as the native InAppBrowser branch, with no
                            // flags set.
                            Intent(this, WebActivity::class.java).apply {
                                putExtra(TARGET_URL, route.url)
                                putExtra(TARGET_TITLE, route.title)
                                putExtra(IS_SUPPORT_VISIBLE, false)
                            }.let {
                                startActivity(it)
                            }
                        }
                        is AORoute.External -> {
                            launchExternalIntent(route.schemeUri, route.packageName)
                        }
                        is AORoute.WebView -> {
                            // Uses the route's own view URL here, not the saved list URL.
                            val intent = Intent(this, ListWebActivity::class.java).apply {
                                putExtra(VIEW_URL, route.viewUrl)
                                putExtra(KEEP_PARENT, false)
                            }
                            startActivity(intent)
                        }
                        AORoute.Current -> {
                            // 같은 화면 라우팅 유지
                        }
                    }
                }
                // Runs after any Navigate, whether or not an activity was started.
                onNavigationHandled()
            }

            // UI 요소 처리
            is AOCommonEvent.ShowDialog -> showDialog(
                message = event.message,
                title = event.title,
                checkboxText = event.checkboxText,
                checkedChangeListener = event.checkedChangeListener,
                positiveText = event.positiveButtonText,
                onPositiveClick = event.onPositiveClickListener,
                negativeText = event.negativeButtonText,
                onNegativeClick = event.onNegativeClickListener,
                cancelable = event.cancelable,
                cancelListener = event.cancelListener,
            )

            // A missing listener is only logged, and the login request is then dropped without any
            // UI.
            AOCommonEvent.RequestLogin -> {
                val listener = Vellezo.loginListener

                if (listener == null) {
                    AOLogger.e("Login listener is not set. Please set the login listener before proceeding.")
                }

                listener?.requestLogin(this)
            }
        }
    }

    fun launchExternalIntent(url: String, packageName: String?) {
        // The URL's scheme decides which intent aoToIntentByScheme builds.
        val intent = Uri.parse(url).aoToIntentByScheme()

        packageName?.let {
            // Blank package names are skipped, so only a non-blank name restricts the intent to
            // one app.
            if (it.isNotBlank()) {
                intent.setPackage(it)
            }
        }

        // When aoRunIntent reports false, forwardAction receives the original URL string, not the
        // intent, and the failure is logged whether or not forwardAction is set.
        if (!aoRunIntent(intent)) {
            forwardAction?.invoke(url)

            AOLogger.e("Failed to launch external intent: $url, packageName: $packageName")
        }
    }

    fun showDialog(
        message: String,
        title: String? = null,
        checkboxText: String? = null,
        checkedChangeListener: ((Boolean) -> Unit)? = null,
        positiveText: String? = null,
        onPositiveClick: (() -> Unit)? = null,
        negativeText: String? = null,
        onNegativeClick: (() -> Unit)? = null,
        cancelable: Boolean = false,
        cancelListener: (() -> Unit)? = null,
    ) {
        // The config and fragment are built before the lifecycle checks, so a destroyed or
        // finishing activity builds them and then returns without showing anything.
        val config = AlertDialogConfigurer(
            message = message,
            title = title,
            checkBoxText = checkboxText,
            okText = positiveText,
            ctx = this,
            okCallback = onPositiveClick,
            cancelText = negativeText,
            cancelCallback = onNegativeClick,
            cancelable = cancelable,
            cancelListener = cancelListener,
            checkedChangeListener = checkedChangeListener,
        )
        val dialog = AODialogFragment(
            context = this,
            onLayout = config,
        )

        // Destroyed is checked before finishing. Both cases only log a warning and drop the
        // dialog, so none of its callbacks ever fire.
        when {
            lifecycle.currentState == Lifecycle.State.DESTROYED -> {
                AOLogger.w("activity is Lifecycle destroyed")
                return
            }
            isFinishing -> {
                AOLogger.w("activity is isFinishing")
                return
            }
        }

        dialog.show()
    }

    fun createListIntent(listRoute: AOListRoute): Intent {
        // Every list route opens ListPagerActivity; the subtype only decides which extras are
        // attached.
        return when (listRoute) {
            AOListRoute.Default -> {
                Intent(this, ListPagerActivity::class.java)
            }
            is AOListRoute.Detail -> {
                val adId = listRoute.adId

                Intent(this, ListPagerActivity::class.java).apply {
                    putExtra(AD_ID, adId)
                }
            }
            is AOListRoute.VideoDetail -> {
                val adId = listRoute.adId
                val videoOrientation = listRoute.videoOrientation

                // Unlike the web list path, the native pager receives the video orientation along
                // with the ad id.
                Intent(this, ListPagerActivity::class.java).apply {
                    putExtra(AD_ID, adId)

                    putExtra(VIDEO_ORIENTATION, videoOrientation)
                }
            }
            is AOListRoute.TabTag -> {
                val tabSlug = listRoute.tabSlug
                val tagSlug = listRoute.tagSlug

                Intent(this, ListPagerActivity::class.java).apply {
                    putExtra(TAB_SLUG, tabSlug)

                    if (tagSlug != null) {
                        putExtra(TAG_SLUG, tagSlug)
                    }
                }
            }
            is AOListRoute.TabTagDetail -> {
                val adId = listRoute.adId
                val tabSlug = listRoute.tabSlug
                val tagSlug = listRoute.tagSlug

                Intent(this, ListPagerActivity::class.java).apply {
                    putExtra(AD_ID, adId)

                    putExtra(TAB_SLUG, tabSlug)

                    if (tagSlug != null) {
                        putExtra(TAG_SLUG, tagSlug)
                    }
                }
            }
            is AOListRoute.TabTagVideoDetail -> {
                val adId = listRoute.adId
                val videoOrientation = listRoute.videoOrientation
                val tabSlug = listRoute.tabSlug
                val tagSlug = listRoute.tagSlug

                Intent(this, ListPagerActivity::class.java).apply {
                    putExtra(AD_ID, adId)
                    putExtra(VIDEO_ORIENTATION, videoOrientation)

                    putExtra(TAB_SLUG, tabSlug)

                    if (tagSlug != null) {
                        putExtra(TAG_SLUG, tagSlug)
                    }
                }
            }
        }.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
    }

    /**
     * Intent extra keys must match what the target activities read. The two KEY_WEBVIEW entries
     * are used only for the saved instance state bundle.
     */
    companion object {
        private const val KEY_WEBVIEW_ENABLE = "webViewEnable"
        private const val KEY_WEBVIEW_LIST_URL = "webViewListUrl"

        private const val AD_ID = "adId"
        private const val FROM = "from"
        private const val VIEW_URL = "viewUrl"
        private const val KEEP_PARENT = "keepParent"
        private const val TAB_SLUG = "tabSlug"
        private const val TAG_SLUG = "tagSlug"
        private const val VIDEO_ORIENTATION = "videoOrientation"
        /**
         * The key strings differ from the constant names: TARGET_URL is stored under url and
         * TARGET_TITLE under title.
         */
        private const val TARGET_URL = "url"
        private const val TARGET_TITLE = "title"
        private const val IS_SUPPORT_VISIBLE = "isSupportVisible"
    }
}
