/*
 * Runs the paged offer list screen. getTabs loads tabs from adsRepository; on success
 * processSuccessTabs hides the error view, dismisses progress, may show a popup, shows the splash
 * once, publishes the tabs and shows or hides the tab bar. On failure processFailure reports the
 * error and shows the error view. The loading flag, popup and splash flags, pending tab/tag slugs
 * and the deep-link ad id live in SavedStateHandle, so they survive process recreation. Package
 * names from installPackageRepository lead to an install postback through stored click keys.
 * Construction calls the open listener and starts that collection; onCleared flushes and calls the
 * close listener.
 */
package co.vellezo.offerwall.base.presenter.list

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import co.vellezo.offerwall.base.VellezoBase
import co.vellezo.offerwall.base.presenter.base.AORoute
import co.vellezo.offerwall.base.presenter.base.AOViewModel
import co.vellezo.offerwall.common.log.AOLogger
import co.vellezo.offerwall.common.utils.AODateUtils
import co.vellezo.offerwall.core.data.repo.AdsRepository
import co.vellezo.offerwall.core.data.repo.EventTrackingRepository
import co.vellezo.offerwall.core.data.repo.ImpressionRepository
import co.vellezo.offerwall.core.data.repo.InstallPackageRepository
import co.vellezo.offerwall.core.data.repo.ParameterRepository
import co.vellezo.offerwall.core.data.repo.ParticipateRepository
import co.vellezo.offerwall.core.data.repo.PopupRepository
import co.vellezo.offerwall.core.data.repo.PostbackRepository
import co.vellezo.offerwall.core.data.repo.UriHandlerRepository
import co.vellezo.offerwall.model.VellezoException
import co.vellezo.offerwall.model.entity.AOPopup
import co.vellezo.offerwall.model.entity.AOTab
import co.vellezo.offerwall.model.entity.AOTag
import co.vellezo.offerwall.model.enums.AOFrom
import co.vellezo.offerwall.model.enums.AOVideoOrientation
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.*
import kotlinx.coroutines.launch
import java.util.Date

internal class AOListPagerViewModel(
    private val adsRepository: AdsRepository,
    private val popupRepository: PopupRepository,
    private val impressionRepository: ImpressionRepository,
    private val parameterRepository: ParameterRepository,
    private val uriHandlerRepository: UriHandlerRepository,
    private val installPackageRepository: InstallPackageRepository,
    private val postbackRepository: PostbackRepository,
    private val participateRepository: ParticipateRepository,
    private val eventTrackingRepository: EventTrackingRepository,
    private val savedStateHandle: SavedStateHandle,
) : AOViewModel<AOListPagerEvent>() {

    companion object {
        private const val KEY_IS_SPLASH_SHOW = "isSplashShow"
        private const val KEY_IS_POPUP_SHOW = "isPopupShow"
        /**
         * The keys without the private modifier are the ones read here as selection, loading and
         * deep-link state; KEY_IS_LOADING_TABS is reset to false in init.
         */
        const val KEY_IS_LOADING_TABS = "isLoadingTabs"

        const val KEY_SELECTED_TAB_SLUG = "tabSlug"
        const val KEY_SELECTED_TAG_SLUG = "tagSlug"
        const val KEY_AD_ID = "adId"
        const val KEY_AD_VIDEO_ORIENTATION = "videoOrientation"

        /**
         * A VellezoException with this code also shows a dialog with its message, on top of the
         * usual network error view.
         */
        private const val DNS_ERROR_CODE = 9999
        /**
         * Shared upstreams stay active for 5 seconds after the last subscriber leaves, so a short
         * resubscribe does not restart them.
         */
        private const val STOP_TIME_OUT_MILLISECOND = 5000L
    }

    /**
     * -1 is the value used when no ad id is stored in saved state.
     */
    val adId = savedStateHandle.getStateFlow(KEY_AD_ID, -1)
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(STOP_TIME_OUT_MILLISECOND), -1)

    /**
     * Read only once, when the view model is created, so later changes to this key are not seen by
     * showDetailDeepLink.
     */
    private val detailAdVideoOrientation: AOVideoOrientation? = savedStateHandle[KEY_AD_VIDEO_ORIENTATION]

    private val _tabs = MutableStateFlow<List<AOTab>>(emptyList())
    val tabs: StateFlow<List<AOTab>> = _tabs.asStateFlow()

    /**
     * 포스트백 완료 이벤트를 전달하는 플로우입니다.
     */
    val postbackCompleted = postbackRepository.postbackCompleted
        .shareIn(viewModelScope, SharingStarted.WhileSubscribed(STOP_TIME_OUT_MILLISECOND))

    /**
     * 설치 패키지 이름을 채널로 전달합니다. (buffered)
     * 여러 이벤트가 동시에 발행되어도 손실 없이 처리됩니다.
     */
    private val _installPackage = Channel<String>(Channel.BUFFERED)
    /**
     * receiveAsFlow hands each name to a single collector. The buffered channel lets
     * sendInstallPackage queue names while nobody is collecting.
     */
    val installPackage = _installPackage.receiveAsFlow()

    /**
     * 선택된 탭(tab, tag)을 외부로 전달합니다. (tab.slug, tag)
     */
    private val _selectedTag = MutableStateFlow<Pair<String, AOTag>?>(null)
    /**
     * Set by processSelectedTabTag and cleared by consumeSelectedTag, so the UI can act on one
     * selection a single time.
     */
    val selectedTag: StateFlow<Pair<String, AOTag>?> = _selectedTag.asStateFlow()

    init {
        VellezoBase.openListener?.open()
        processInstallPackage()
        // A true value restored from saved state, for example after the process died mid-load,
        // would make getTabs skip every request, so the flag is cleared on creation.
        savedStateHandle[KEY_IS_LOADING_TABS] = false
    }

    /**
     * 팝업이 표시 되었는지 여부를 저장합니다.
     */
    private var isPopupShown: Boolean
        get() = savedStateHandle.get(KEY_IS_POPUP_SHOW) ?: false
        set(value) {
            // Because the flag is persisted, the popup check runs at most once per saved state,
            // even across recreation.
            savedStateHandle[KEY_IS_POPUP_SHOW] = value
        }

    /**
     * 스플래시 표시 여부
     */
    private var isSplashShown: Boolean
        get() = savedStateHandle.get(KEY_IS_SPLASH_SHOW) ?: false
        set(value) = savedStateHandle.set(KEY_IS_SPLASH_SHOW, value)

    /**
     * 탭 데이터 요청 중 여부
     */
    var isLoadingTabs: Boolean
        get() = savedStateHandle.get(KEY_IS_LOADING_TABS) ?: false
        set(value) {
            savedStateHandle[KEY_IS_LOADING_TABS] = value
        }

    /**
     * 현재 선택된 탭 slug
     */
    var selectedTabSlug: String?
        get() = savedStateHandle.get(KEY_SELECTED_TAB_SLUG)
        set(value) {
            savedStateHandle[KEY_SELECTED_TAB_SLUG] = value
        }

    /**
     * 현재 선택된 태그 slug
     */
    var selectedTagSlug: String?
        get() = savedStateHandle.get(KEY_SELECTED_TAG_SLUG)
        set(value) {
            savedStateHandle[KEY_SELECTED_TAG_SLUG] = value
        }

    /**
     * When true, getTabs returns without loading anything.
     */
    private var isNetworkDisabled = false

    /**
     * The support URL is fetched inside the coroutine, and the in-app browser opens with the
     * caller's title.
     */
    private fun moveToSupport(title: String) {
        viewModelScope.launch {
            val supportUrl = uriHandlerRepository.getSupportUrl()
            sendNavigate(
                AORoute.InAppBrowser(
                    url = supportUrl,
                    title = title
                )
            )
        }
    }


    /**
     * The error listener is told first. The dialog only appears for the DNS code, while the error
     * view and progress dismissal happen for every failure.
     */
    private suspend fun processFailure(throwable: Throwable) {
        VellezoBase.errorListener?.onError(throwable)

        if (throwable is VellezoException
            && throwable.code == DNS_ERROR_CODE
        ) {
            showDialog(throwable.message)
        }
        showNetworkErrorView()
        dismissProgress()
    }

    /**
     * Null names are dropped, and each name launches its own postback coroutine. An upstream error
     * is logged and ends the collection for the rest of this view model's life.
     */
    private fun processInstallPackage() {
        viewModelScope.launch {
            installPackageRepository
                .getInstallPackage()
                .filterNotNull()
                .onEach { packageName ->
                    processInstallPackagePostback(packageName)
                }
                .catch {
                    AOLogger.i("getPackage error: ${it.message}")
                }.collect()
        }
    }

    /**
     * Works on tabs.value, so it does nothing before tabs are loaded. Example: tab "game" with
     * tagSlug null looks for tag "all". A tagSlug missing from the tab also falls back to "all".
     * If the tab is unknown or has no "all" tag, nothing is sent.
     */
    private fun processSelectedTabTag(tabSlug: String, tagSlug: String?) {
        viewModelScope.launch {
            val (tabIndex, tab) = tabs.value.withIndex().firstOrNull { it.value.slug == tabSlug } ?: return@launch
            val selectTag = tagSlug ?: "all"
            val tag = tab.tags.firstOrNull { it.slug == selectTag }
                ?: tab.tags.firstOrNull { it.slug == "all" } ?: return@launch

            sendEvent(AOListPagerEvent.SelectedTab(tabIndex))
            _selectedTag.value = tab.slug to tag
        }
    }

    /**
     * The popup check can suspend on popupRepository before the splash event and before the tabs
     * are emitted.
     */
    private suspend fun processSuccessTabs(tabs: List<AOTab>) {
        sendEvent(AOListPagerEvent.HideNetworkErrorView)

        dismissProgress()

        showPopup(tabs)

        showSplash()

        _tabs.emit(tabs)

        // 탭이 1개 이하인 경우 탭 뷰 숨김
        if (tabs.size <= 1) {
            sendEvent(AOListPagerEvent.HideTab)
        } else {
            sendEvent(AOListPagerEvent.ShowTab)
        }
    }

    private suspend fun showPopup(tabs: List<AOTab>) {
        // 팝업 배너 기능이 비활성화 된 경우 팝업 표시하지 않음
        if (!VellezoBase.enablePopupBannerExtension) return
        // 이미 팝업이 표시된 경우 팝업 표시하지 않음
        if (isPopupShown) return

        // Set before the date and ad checks, so a popup skipped for those reasons is not retried
        // later within the same saved state.
        isPopupShown = true

        // Nothing here updates popupLastShowAt; the popup goes on only when daysLeft for that
        // stored time is 7 or more.
        val popupLastShowAt = Date(parameterRepository.popupLastShowAt)
        val daysLeft = AODateUtils.daysLeft(popupLastShowAt)
        // 마지막 팝업 표시 후 7일이 지나지 않은 경우 팝업 표시하지 않음
        if (daysLeft < 7) return

        // 첫 번째 탭에 광고가 없는 경우 팝업 표시하지 않음
        val ads = tabs.firstOrNull()?.ads ?: return
        if (ads.isEmpty()) return

        // 팝업 가져오기
        val popups = popupRepository.getPopups(ads)

        if (popups.isNotEmpty()) {
            sendEvent(AOListPagerEvent.ShowPopup(popups))
        }
    }

    private fun showSplash() {
        if (isSplashShown) return

        isSplashShown = true

        sendEvent(AOListPagerEvent.ShowSplash)
    }
    /**
     * This runs as a separate coroutine in viewModelScope and does not block the click; a tracking
     * failure is only logged.
     */
    private fun trackPopupClick(position: Int, popup: AOPopup) {
        val details =
            mapOf(
                "popup_id" to popup.id,
                "popup_priority" to popup.priority,
                "popup_position" to position
            )

        eventTrackingRepository
            .track(
                page = "ad_list",
                value = "popup_click",
                info = details
            )
            .catch { e ->
                AOLogger.e("Error tracking popup click: ${e.message}")
            }
            .launchIn(viewModelScope)
    }

    fun consumeSelectedTag() {
        _selectedTag.value = null
    }

    fun moveSelectedTabTag() {
        // Without a pending tab slug nothing happens and any stored tag slug stays in saved state.
        val tabSlug = selectedTabSlug ?: return
        processSelectedTabTag(tabSlug, selectedTagSlug)
        // The slugs are removed right after the launch; processSelectedTabTag already received
        // their values as arguments.
        savedStateHandle.remove<String>(KEY_SELECTED_TAB_SLUG)
        savedStateHandle.remove<String>(KEY_SELECTED_TAG_SLUG)
    }

    fun onPopupClick(position: Int, popup: AOPopup) {
        // Navigation goes to the popup's landing URL, tagged with the POPUP source, before the
        // click is tracked.
        navigateDetail(popup.landingUrl, AOFrom.POPUP.from)
        trackPopupClick(position, popup)
    }

    fun onSupportClick(title: String) {
        // The support page is opened from inside requireLogin's callback.
        requireLogin { moveToSupport(title) }
    }

    fun processInstallPackagePostback(packageName: String) {
        viewModelScope.launch {
            // 해당 패키지가 설치되었는지 확인
            val isInstallPackage = participateRepository.isInstalledPackage(packageName)
            AOLogger.i("isInstallPackage: $isInstallPackage for packageName: $packageName")
            // 설치하지 않았다면 postback 하지 않음
            if (!isInstallPackage) {
                AOLogger.i("Package $packageName is not installed, skipping postback.")
                return@launch
            }

            // Exceptions from the click key lookup, the postback or the delete in onSuccess are
            // all caught here and logged.
            runCatching {
                // clickKey 가져오기
                val clickKeys = installPackageRepository.getClickKey(packageName).first() ?: run {
                    AOLogger.i("ClickKey not found for packageName: $packageName, skipping postback.")
                    // Returns from the whole launched coroutine, not only from runCatching.
                    return@launch
                }

                // postback 실행
                postbackRepository.postback(clickKeys)
                    .onSuccess {
                        // postback 성공 시 해당 패키지 이름을 삭제
                        installPackageRepository.deleteInstallPackage(packageName)
                            .collect()
                        AOLogger.i("Postback and delete completed. packageName=$packageName")
                    }
                    .onFailure { e ->
                        AOLogger.e("Postback failed for clickKey=$clickKeys, error=${e.message}")
                    }

            }.onFailure { e ->
                AOLogger.e("Error processing install package postback for packageName: $packageName, error: ${e.message}")
            }
        }
    }

    /**
     * ImpressionRequest 요청
     */
    fun requestImpression() {
        // Launched in the SDK's global scope, so the impression request is not tied to this view
        // model's lifetime.
        VellezoBase.vellezoGlobalScope
            .launch {
                impressionRepository.requestImpression(AOFrom.AD_LIST.from)
            }
    }

    /**
     * 설치된 패키지 이름을 전달합니다.
     */
    fun sendInstallPackage(
        packageName: String,
    ) {
        // Launched because send can suspend once the buffer is full.
        viewModelScope.launch {
            AOLogger.i("sendInstallPackage: $packageName")
            _installPackage.send(packageName)
        }
    }

    fun showDetailDeepLink(adId: Int, from: String = AOFrom.AD_LIST.from) {
        // A VideoDetail route is chosen when an orientation was stored at creation, and the
        // orientation key is removed only in that branch.
        val route = if (detailAdVideoOrientation != null) {
            savedStateHandle.remove<AOVideoOrientation>(KEY_AD_VIDEO_ORIENTATION)

            AORoute.VideoDetail(adId = adId, videoOrientation = detailAdVideoOrientation, from = from)
        } else {
            AORoute.Detail(adId = adId, from = from)
        }
        sendNavigate(route)

        // The ad id key is removed after navigation is sent.
        savedStateHandle.remove<Int>(KEY_AD_ID)
    }

    fun showNetworkErrorView() {
        sendEvent(AOListPagerEvent.ShowNetworkErrorView)
    }

    fun getTabs() {
        // Repeated calls while a load is running are ignored.
        if (isLoadingTabs) {
            AOLogger.i("Already loading tabs, skipping duplicate request.")
            return
        }

        if (isNetworkDisabled) return

        viewModelScope.launch {
            showProgress()

            isLoadingTabs = true

            try {
                adsRepository.getTabs(AOFrom.AD_LIST.from)
                    .onSuccess {
                        processSuccessTabs(it)
                    }
                    .onFailure {
                        AOLogger.e("getTabs Error : ${it.message}")
                        processFailure(it)
                    }
            } finally {
                // In finally so the flag is reset even if the request throws or the coroutine is
                // cancelled.
                isLoadingTabs = false
            }
        }
    }

    override fun onCleared() {
        super.onCleared()
        // Flush runs before the close listener is called.
        VellezoBase.flush()
        VellezoBase.closeListener?.close()
    }
}
