/*
 * Backs a web-based offerwall screen by turning requests from the page into navigation routes and
 * events for the view, through sendNavigate and sendEvent inherited from AOViewModel. It also
 * serves device, user and session values read from the repositories. Repository work runs in
 * coroutines, mostly in viewModelScope, with flows started through launchIn or awaited with
 * first(). Video detail links go through processViewUrl, then processVideoDetailUrl, then a
 * ShowVideoNetworkDialog event. A positive answer from showNetworkDialog with the box ticked sets
 * a flag in parameterRepository, and later video links then skip the dialog.
 */
package co.vellezo.offerwall.base.presenter.web

import android.net.Uri
import androidx.lifecycle.viewModelScope
import co.vellezo.offerwall.base.VellezoBase
import co.vellezo.offerwall.base.presenter.base.AORoute
import co.vellezo.offerwall.base.presenter.base.AOViewModel
import co.vellezo.offerwall.base.presenter.list.AOListRoute
import co.vellezo.offerwall.common.log.AOLogger
import co.vellezo.offerwall.common.utils.AODateUtils
import co.vellezo.offerwall.core.data.repo.AdsRepository
import co.vellezo.offerwall.core.data.repo.ConfigsRepository
import co.vellezo.offerwall.core.data.repo.EventTrackingRepository
import co.vellezo.offerwall.core.data.repo.GoogleAdIdRepository
import co.vellezo.offerwall.core.data.repo.ImpressionRepository
import co.vellezo.offerwall.core.data.repo.InstallPackageRepository
import co.vellezo.offerwall.core.data.repo.ParameterRepository
import co.vellezo.offerwall.core.data.repo.ParticipateRepository
import co.vellezo.offerwall.core.data.repo.PostbackRepository
import co.vellezo.offerwall.core.data.repo.SessionRepository
import co.vellezo.offerwall.core.data.repo.UriHandlerRepository
import co.vellezo.offerwall.core.data.repo.UserRepository
import co.vellezo.offerwall.core.data.repo.ValueRepository
import co.vellezo.offerwall.model.entity.AOParticipate
import co.vellezo.offerwall.model.entity.AOPopup
import co.vellezo.offerwall.model.enums.AOGender
import java.util.Date
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.launch

/**
 * Open, and typed on AOWebEvent, so every sendEvent here must pass an AOWebEvent subtype.
 */
internal open class AOWebViewModel(
    private val googleAdIdRepository: GoogleAdIdRepository,
    private val userRepository: UserRepository,
    private val parameterRepository: ParameterRepository,
    private val adsRepository: AdsRepository,
    private val eventTrackingRepository: EventTrackingRepository,
    private val sessionRepository: SessionRepository,
    private val uriHandlerRepository: UriHandlerRepository,
    private val impressionRepository: ImpressionRepository,
    private val configsRepository: ConfigsRepository,
    private val valueRepository: ValueRepository,
    private val participateRepository: ParticipateRepository,
    private val installPackageRepository: InstallPackageRepository,
    private val postbackRepository: PostbackRepository,
) : AOViewModel<AOWebEvent>() {

    /**
     * Web용 DeviceInfo 생성
     */
    val deviceInfo get() = AODeviceInfoData(
        parameterRepository.osVersion,
        parameterRepository.packageName,
        parameterRepository.versionName,
        parameterRepository.sdkVersion,
        parameterRepository.appId,
        parameterRepository.deviceModel,
        parameterRepository.deviceBrand,
        parameterRepository.firstLaunchTime,
        parameterRepository.firstInstallTime,
        parameterRepository.lastUpdateTime,
        eventTrackingRepository.trackingId.orEmpty(),
    )

    /**
     * A getter with no backing field, so each read asks sessionRepository again instead of keeping
     * the first value.
     */
    val requestId get() = sessionRepository.requestId

    /**
     * uid returnr
     */
    val uid get() = userRepository.uid

    /**
     * As a when expression over an enum it must be exhaustive, so these three branches cover every
     * AOGender entry. For example, FEMALE gives "woman".
     */
    val gender get() = when (userRepository.gender) {
        AOGender.UNKNOWN -> "other"
        AOGender.MALE -> "man"
        AOGender.FEMALE -> "woman"
    }

    val birthYear get() = userRepository.birthYear

    /**
     * 지원하기
     */
    private fun moveToSupport(title: String) {
        // The route is sent only after getSupportUrl has returned, inside viewModelScope, so
        // nothing is sent once the view model is cleared.
        viewModelScope.launch {
            val supportUrl = uriHandlerRepository.getSupportUrl()
            sendNavigate(AORoute.InAppBrowser(url = supportUrl, title = title))
        }
    }

    fun onSupportClick(title: String) {
        // The support page opens only from the block handed to requireLogin, so whether and when
        // it opens depends on that method.
        requireLogin {
            moveToSupport(title)
        }
    }

    /**
     * navigateExternal and navigateUrl both delegate to navigateByViewUrl; navigateUrl always
     * passes a null package name.
     */
    fun navigateExternal(uriString: String, packageName: String? = null) = navigateByViewUrl(uriString, packageName)

    fun navigateUrl(uriString: String) = navigateByViewUrl(uriString, null)

    fun navigateViewUrl(viewUrl: String, from: String) = navigateDetail(viewUrl, from)

    fun processViewUrl(viewUrl: String, from: String) {
        // Only the presence of video_orientation matters, not its value. For example,
        // "...?video_orientation=landscape" takes the video path, while a link without the key
        // goes straight to navigateDetail through navigateViewUrl.
        val parsedUri = Uri.parse(viewUrl)
        if (parsedUri.getQueryParameter("video_orientation") != null) {
            processVideoDetailUrl(viewUrl, from)
        } else {
            navigateViewUrl(viewUrl, from)
        }
    }

    fun openWebViewUrl(url: String) = navigateWebView(url)

    fun openInAppBrowser(url: String, title: String) {
        sendNavigate(AORoute.InAppBrowser(url = url, title = title))
    }

    fun openRequest(tabSlug: String?, tagSlug: String?) {
        sessionRepository.openRequest(tabSlug, tagSlug)
    }

    /**
     * The config web-view cache is cleared first, then the default native list is opened, and only
     * then is this screen told to finish.
     */
    fun fallbackToNativeList() {
        resetConfigWebViewCache()
        sendNavigate(AORoute.List(listRoute = AOListRoute.Default))
        sendEvent(AOWebEvent.Finish)
    }

    /**
     * 참여하기
     */
    fun participate(adId: Int) = sendEvent(AOWebEvent.RequestParticipate(adId))

    fun showPrepareView(totalRewards: Int) = sendEvent(AOWebEvent.ShowPrepareView(totalRewards))

    fun showWebDialog(
        message: String,
        checkboxText: String? = null,
        checkedChangeListener: ((Boolean) -> Unit)? = null,
        positiveText: String? = null,
        positiveClickListener: (() -> Unit)?,
        negativeText: String? = null,
        negativeClickListener: (() -> Unit)? = null,
        isCancelable: Boolean = true,
        onCancelListener: (() -> Unit)? = null
    ) {
        // The listeners are passed through to showDialog unchanged under its parameter names, and
        // the call is made from a viewModelScope coroutine.
        viewModelScope.launch {
            showDialog(
                message = message,
                checkboxText = checkboxText,
                checkedChangeListener = checkedChangeListener,
                positiveButtonText = positiveText,
                onPositiveClickListener = positiveClickListener,
                negativeButtonText = negativeText,
                onNegativeClickListener = negativeClickListener,
                cancelable = isCancelable,
                cancelListener = onCancelListener,
            )
        }
    }

    fun showNetworkDialog(
        message: String,
        checkboxText: String? = null,
        positiveText: String? = null,
        positiveClickListener: (() -> Unit)?,
        negativeText: String? = null,
    ) {
        viewModelScope.launch {
            // isChecked is local to this coroutine and shared by both lambdas, so it holds the
            // last checkbox state. A positive click with the box ticked stores
            // videoCellularDialogDisabled = true before the caller's listener runs. The dialog
            // cannot be cancelled and has no negative listener.
            var isChecked = false
            showDialog(
                message = message,
                checkboxText = checkboxText,
                checkedChangeListener = { isChecked = it },
                positiveButtonText = positiveText,
                onPositiveClickListener = {
                    if (isChecked) { parameterRepository.videoCellularDialogDisabled = true }
                    positiveClickListener?.invoke()
                },
                negativeButtonText = negativeText,
                onNegativeClickListener = null,
                cancelable = false,
                cancelListener = null,
            )
        }
    }

    private fun processVideoDetailUrl(viewUrl: String, from: String) {
        // When the flag is already true from an earlier ticked dialog, the video link opens with
        // no network prompt.
        if (parameterRepository.videoCellularDialogDisabled) {
            navigateDetail(viewUrl, from)
        } else {
            sendEvent(AOWebEvent.ShowVideoNetworkDialog(viewUrl, from))
        }
    }

    /**
     * 광고 설치 시 인스톨 패키지 적재
     */
    fun insertCpiAd(adId: Int, packageName: String, clickKey: String) {
        // launchIn starts collecting the insert flow in viewModelScope and drops its values;
        // unlike trackPopupClick, no catch is attached here.
        installPackageRepository.insertInstallPackage(adId, packageName, clickKey)
            .launchIn(viewModelScope)
    }

    /**
     * 광고 타겟 패키지 암시적 요청
     */
    fun isPassedTargetPackages(packageNames: String) = adsRepository.isPassedTargetPackages(packageNames)

    suspend fun isLimitAdTrackingEnabled(): Boolean {
        return googleAdIdRepository.isLimitAdTrackingEnabled()
    }

    /**
     * eventTracking 로그 수집
     */
    suspend fun track(page: String, value: String, info: Map<String, Any?>): Long = eventTrackingRepository.track(
        page = page,
        value = value,
        info = info
    ).first()

    fun showPopups(popups: List<AOPopup>) {
        // The stored value is read as epoch milliseconds by Date(long). Popups are sent only when
        // AODateUtils.daysLeft for that time is at least 7 and the list is non-empty. This method
        // does not update popupLastShowAt.
        val rawPopupLastShowAt = parameterRepository.popupLastShowAt
        val popupLastShowAt = Date(rawPopupLastShowAt)
        if (AODateUtils.daysLeft(popupLastShowAt) >= 7 && popups.isNotEmpty()) {
            sendEvent(AOWebEvent.ShowPopup(popups))
        }
    }

    fun trackPopupClick(position: Int, popup: AOPopup) {
        val eventTrackingInfo = mapOf(
            "popup_id" to popup.id,
            "popup_priority" to popup.priority,
            "popup_position" to position
        )

        // Any error from the tracking flow is logged and swallowed by catch, so a failed track
        // never reaches the caller.
        eventTrackingRepository.track(
            page = "ad_list",
            value = "popup_click",
            info = eventTrackingInfo
        )
        .catch { error ->
            AOLogger.e("Error tracking popup click: ${error.message}")
        }
        .launchIn(viewModelScope)
    }

    /**
     * 노출하기
     */
    fun requestImpression(from: String) {
        // Runs in the SDK-wide scope rather than viewModelScope, so the request continues after
        // this view model is cleared. Any Exception goes to errorListener when one is set and is
        // otherwise dropped.
        VellezoBase.vellezoGlobalScope.launch {
            try {
                impressionRepository.requestImpression(from = from)
            } catch (e: Exception) {
                VellezoBase.errorListener?.onError(e)
            }
        }
    }

    fun addImpression(adId: Int, tabSlug: String, tagSlug: String): Boolean {
        return impressionRepository.addImpression(adId, tabSlug, tagSlug)
    }

    private fun resetConfigWebViewCache() {
        configsRepository.configWebViewCache = null
    }

    /**
     * 구글 ADID returnr
     */
    fun getGoogleAdId(callBack: (adId: String) -> Unit) {
        // The callback runs inside the coroutine once the ID is fetched, so it is not called if
        // viewModelScope is cancelled first.
        viewModelScope.launch {
            val googleAdId = googleAdIdRepository.getGoogleAdId()
            callBack(googleAdId)
        }
    }

    suspend fun getGoogleAdId(): String = googleAdIdRepository.getGoogleAdId()

    /**
     * value get
     */
    suspend fun getValue(key: String): String? {
        return valueRepository.getString(key)
    }

    /**
     * value put
     */
    fun putValue(key: String, value: String) {
        // The write is launched and not awaited, so the caller returns before setString finishes
        // and an immediate getValue may see the old value.
        viewModelScope.launch {
            valueRepository.setString(key, value)
        }
    }

    suspend fun sendPostback(clickKey: String) {
        // getOrThrow rethrows a failed postback result to the suspending caller, which must handle
        // it.
        postbackRepository.postback(clickKey).getOrThrow()
    }

    fun sessionClear() {
        sessionRepository.clear()
    }

    /**
     * Both checks ask participateRepository on every read or call; nothing is cached.
     */
    val isMarketEnabled: Boolean get() = participateRepository.isMarketEnabled()
    fun isPackageInstalled(packageName: String): Boolean = participateRepository.isInstalledPackage(packageName)

    val isTester get() = parameterRepository.isTester

    /**
     * 로그인이 필요한 경우 호출
     */
    fun requireWebLogin() {
        // LoginSuccess is sent only if, when requireLogin runs the block, uid is non-null and
        // non-empty.
        requireLogin {
            if (!uid.isNullOrEmpty()) {
                sendEvent(AOWebEvent.LoginSuccess)
            }
        }
    }

    /**
     * API 방식 참여
     */
    suspend fun requestParticipateByApi(adId: Int, from: String): AOParticipate {
        // Suspends for the first participation result the repository flow emits and returns it to
        // the web caller.
        return participateRepository.requestParticipate(adId, from).first()
    }
}
