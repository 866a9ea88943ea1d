/*
 * Base ViewModel that turns view URLs into navigation routes and sends UI events to the screen
 * through two buffered channels. Common events (navigate, dialog, progress, login request) go
 * through one channel, and screen-specific events of type E go through the other. The
 * repositories, obtained through the service locator, supply the app id, the login state and the
 * cached WebView config. URL parsing goes scheme, then host, then path and query, and anything it
 * cannot handle becomes AORoute.Current. A route is sent only by calling sendNavigate, either
 * directly or through the navigate methods.
 */
package co.vellezo.offerwall.base.presenter.base

import android.net.Uri
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import co.vellezo.offerwall.base.presenter.list.AOListRoute
import co.vellezo.offerwall.common.di.AOServiceLocatorContext
import co.vellezo.offerwall.core.data.repo.ConfigsRepository
import co.vellezo.offerwall.core.data.repo.ParameterRepository
import co.vellezo.offerwall.core.data.repo.UserRepository
import co.vellezo.offerwall.model.entity.AOConfigWebView
import co.vellezo.offerwall.model.enums.AOVideoOrientation
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch

abstract class AOViewModel<E> : ViewModel() {

    private val parameterRepository: ParameterRepository by AOServiceLocatorContext.serviceLocator.inject(ParameterRepository::class, "")
    private val userRepository: UserRepository by AOServiceLocatorContext.serviceLocator.inject(UserRepository::class, "")
    private val configsRepository: ConfigsRepository by AOServiceLocatorContext.serviceLocator.inject(ConfigsRepository::class, "")

    /**
     * receiveAsFlow hands each event to only one collector, so two screens collecting
     * commonEventChannel would split the events between them.
     */
    private val _commonEventChannel = Channel<AOCommonEvent>(Channel.BUFFERED)
    val commonEventChannel = _commonEventChannel.receiveAsFlow()

    private val _eventChannel = Channel<E>(Channel.BUFFERED)
    val eventFlow = _eventChannel.receiveAsFlow()

    /**
     * Pending action set by requireLogin while the user is logged out. It is cleared after it runs
     * and in onCleared.
     */
    private var loginSuccessAction: (() -> Unit)? = null

    private fun getAORouteByViewUrl(viewUrl: String, packageName: String?): AORoute {
        return Uri.parse(viewUrl)
            .let { uri ->
                when (uri.scheme) {
                    // The scheme must equal "vellezo" exactly; any other scheme, or none, is opened
                    // externally with the given packageName.
                    SCHEME_VELLEZO_PREFIX -> processVellezoScheme(uri = uri)
                    else -> AORoute.External(schemeUri = viewUrl, packageName = packageName)
                }
            }
    }

    /**
     * Any host other than offerwall or inappbrowser yields Current, so the screen does not move.
     */
    private fun processVellezoScheme(uri: Uri): AORoute {
        return when (uri.host) {
            HOST_VELLEZO_OFFERWALL -> processOfferwallHost(uri = uri)
            HOST_VELLEZO_IN_APP_BROWSER -> processInAppBrowser(uri = uri)
            else -> AORoute.Current
        }
    }

    /**
     * A null path yields Current. A path matching the detail pattern whose id is not an integer
     * also yields Current; it is never retried as a list.
     */
    private fun processOfferwallHost(uri: Uri): AORoute {
        return uri.path?.let { path ->
            val regexDetail = REGEX_DETAIL_PATH.toRegex()
            val regexList = REGEX_LIST_PATH.toRegex()

            when {
                path.matches(regexDetail) -> processDetail(uri = uri, path = path, regexDetail = regexDetail)
                path.matches(regexList) -> processList(uri)
                else -> null
            }
        } ?: AORoute.Current
    }

    /**
     * Each slug falls back to "all" on its own. For example, "?tab_slug=game" gives TabTag("game",
     * "all").
     */
    private fun processList(uri: Uri): AORoute {
        val tabSlug = uri.getQueryParameter(KEY_TAB_SLUG) ?: FALLBACK_TAB_TAG_SLUG
        val tagSlug = uri.getQueryParameter(KEY_TAG_SLUG) ?: FALLBACK_TAB_TAG_SLUG

        return AORoute.List(listRoute = AOListRoute.TabTag(tabSlug = tabSlug, tagSlug = tagSlug))
    }

    /**
     * groupValues[1] is the text after "/ads/". For example, "/ads/42" gives 42, while "/ads/abc"
     * or a value past Int range gives null and falls through to Current.
     */
    private fun processDetail(uri: Uri, path: String, regexDetail: Regex): AORoute {
        regexDetail.find(path)?.groupValues?.also { values ->
            val id = values[1].toIntOrNull()

            if (id != null) {

                val videoOrientation = uri.getQueryParameter(KEY_VIDEO_ORIENTATION).orEmpty()

                return if (videoOrientation.isEmpty()) {
                    AORoute.Detail(adId = id)
                } else {
                    // The value is lowercased first, so "Portrait" maps to PORTRAIT. An unknown
                    // value such as "square" returns a plain Detail.
                    val orientation = when (videoOrientation.lowercase()) {
                        VIDEO_ORIENTATION_PORTRAIT -> AOVideoOrientation.PORTRAIT
                        VIDEO_ORIENTATION_LANDSCAPE -> AOVideoOrientation.LANDSCAPE
                        else -> return AORoute.Detail(adId = id)
                    }

                    AORoute.VideoDetail(adId = id, videoOrientation = orientation)
                }
            }
        }

        return AORoute.Current
    }

    /**
     * A missing url parameter yields Current, and a missing title becomes an empty string.
     */
    private fun processInAppBrowser(uri: Uri): AORoute {
        return uri.getQueryParameter(KEY_URL)?.let { url ->
            val title = uri.getQueryParameter(KEY_TITLE).orEmpty()
            AORoute.InAppBrowser(url = url, title = title)
        } ?: return AORoute.Current
    }

    /**
     * Suspends only while the channel buffer is full.
     */
    suspend fun dismissProgress() {
        _commonEventChannel.send(AOCommonEvent.DismissProgress)
    }

    /**
     * Runs the stored action only once the user is logged in, then clears it so it cannot run
     * twice. While logged out, it stays stored for a later call. If the action throws, it is not
     * cleared.
     */
    fun executeLoginSuccessAction() {
        if (loginSuccessAction != null && isUserLoggedIn) {
            loginSuccessAction?.invoke()

            loginSuccessAction = null
        }
    }

    val appId: String
        get() = parameterRepository.appId.orEmpty()

    /**
     * 로그인 여부
     */
    val isUserLoggedIn: Boolean
        get() = userRepository.uid != null

    /**
     * WebView 사용 여부
     */
    val webViewEnable: Boolean
        get() = configsRepository.configWebViewCache?.enabled == true

    /**
    * 리스트 페이지 WebView 주소
    */
    val webViewListUrl: String?
        get() = configsRepository.configWebViewCache?.url

    /**
     * ViewUrl을 통한 이동
     */
    fun navigateByViewUrl(viewUrl: String, packageName: String? = null) {
        // packageName is used only when the URL resolves to an External route.
        val updatedRoute = getAORouteByViewUrl(viewUrl = viewUrl, packageName = packageName)

        sendNavigate(updatedRoute)
    }

    fun navigateDetail(viewUrl: String, from: String) {
        // from is attached only to Detail and VideoDetail routes. Every other route is sent
        // unchanged and from is dropped.
        val updatedRoute = getAORouteByViewUrl(viewUrl = viewUrl, packageName = null).let { initialRoute ->
            when (initialRoute) {
                is AORoute.Detail -> initialRoute.copy(from = from)
                is AORoute.VideoDetail -> initialRoute.copy(from = from)
                else -> initialRoute
            }
        }

        sendNavigate(updatedRoute)
    }

    fun navigateVideoDetail(adId: Int, orientation: AOVideoOrientation, from: String) {
        // Builds the route directly, with no URL parsing.
        val updatedRoute = AORoute.VideoDetail(adId = adId, videoOrientation = orientation, from = from)

        sendNavigate(updatedRoute)
    }

    /**
     * WebView로 이동
     */
    fun navigateWebView(viewUrl: String) {
        sendNavigate(AORoute.WebView(viewUrl = viewUrl))
    }

    override fun onCleared() {
        super.onCleared()

        // Releases the pending action so it cannot run after this ViewModel is cleared.
        this.loginSuccessAction = null
    }

    /**
     * 로그인 필요
     */
    fun requireLogin(action: () -> Unit) {
        // Work happens inside a launch, so a logged-out result is stored after requireLogin
        // returns. A second call before login replaces the earlier pending action.
        viewModelScope.launch {
            if (isUserLoggedIn) {
                action()
            } else {
                loginSuccessAction = action

                _commonEventChannel.send(AOCommonEvent.RequestLogin)
            }
        }
    }

    /**
     * WebView 설정 캐시 복원
     */
    fun restoreConfigWebView(enable: Boolean, url: String?) {
        // Overwrites the cache that webViewEnable and webViewListUrl read from.
        val config = AOConfigWebView(enabled = enable, url = url)

        configsRepository.configWebViewCache = config
    }

    fun sendEvent(event: E) {
        // Launched so that non-suspending callers can emit events.
        viewModelScope.launch {
            _eventChannel.send(event)
        }
    }

    /**
     * 이동
     */
    fun sendNavigate(route: AORoute) {
        // Non-suspending wrapper so that any caller can emit Navigate.
        viewModelScope.launch {
            _commonEventChannel.send(AOCommonEvent.Navigate(aoRoute = route))
        }
    }

    /**
     * Dialog 요청
     */
    suspend fun showDialog(
        message: String?,
        title: String? = null,
        checkboxText: String? = null,
        checkedChangeListener: ((isChecked: Boolean) -> Unit)? = null,
        positiveButtonText: String? = null,
        onPositiveClickListener: (() -> Unit)? = null,
        negativeButtonText: String? = null,
        onNegativeClickListener: (() -> Unit)? = null,
        cancelable: Boolean = false,
        cancelListener: (() -> Unit)? = null,
    ) {
        // A null message is sent as an empty string; all other arguments pass through unchanged.
        _commonEventChannel.send(
            AOCommonEvent.ShowDialog(
                message = message.orEmpty(),
                title = title,
                checkboxText = checkboxText,
                checkedChangeListener = checkedChangeListener,
                positiveButtonText = positiveButtonText,
                onPositiveClickListener = onPositiveClickListener,
                negativeButtonText = negativeButtonText,
                onNegativeClickListener = onNegativeClickListener,
                cancelable = cancelable,
                cancelListener = cancelListener,
            )
        )
    }

    /**
     * Progress Bar 요청
     */
    suspend fun showProgress() {
        _commonEventChannel.send(AOCommonEvent.ShowProgress)
    }

    companion object {

        /**
         * Scheme and host are compared with exact string equality.
         */
        private const val SCHEME_VELLEZO_PREFIX = "vellezo"
        private const val HOST_VELLEZO_OFFERWALL = "offerwall"
        private const val HOST_VELLEZO_IN_APP_BROWSER = "inappbrowser"

        /**
         * Public so that other code can build or read this query key. Values are matched after
         * lowercasing against the two orientation constants below.
         */
        const val KEY_VIDEO_ORIENTATION = "video_orientation"
        private const val KEY_TAB_SLUG = "tab_slug"
        private const val KEY_TAG_SLUG = "tag_slug"
        private const val KEY_URL = "url"
        private const val KEY_TITLE = "title"

        /**
         * Public default used for both tab_slug and tag_slug.
         */
        const val FALLBACK_TAB_TAG_SLUG = "all"

        /**
         * The s is optional, but at least one word character must follow, so "/ads" matches (with
         * group "s"). A path containing a second slash never matches. processList ignores the
         * group.
         */
        private const val REGEX_LIST_PATH = "/ads?(\\w+)"
        /**
         * The group accepts letters, digits and underscores, but processDetail accepts only values
         * that parse as Int.
         */
        private const val REGEX_DETAIL_PATH = "/ads/(\\w+)"

        private const val VIDEO_ORIENTATION_PORTRAIT = "portrait"
        private const val VIDEO_ORIENTATION_LANDSCAPE = "landscape"
    }

}
