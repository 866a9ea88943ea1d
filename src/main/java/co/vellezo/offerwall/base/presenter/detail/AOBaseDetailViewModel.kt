/*
 * Drives an ad detail screen: it loads one ad's detail by the id kept in SavedStateHandle,
 * publishes it through detailAd, and sends one-off screen events through a buffered channel, while
 * navigation, progress and dialogs go through the AOViewModel base. Participation runs a chain of
 * checks, then the participate request, which may store a CPI install record and a delayed-CPC
 * record, fills the landing URL's parameters and routes by landing type. SavedStateHandle also
 * holds the request source, the loading guard and the delayed-CPC record. processDelayCpc consumes
 * that record: it posts back once the delay has passed, and otherwise reloads the detail.
 */
package co.vellezo.offerwall.base.presenter.detail

import android.net.Uri
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import co.vellezo.offerwall.base.AODelayCpc
import co.vellezo.offerwall.base.VellezoBase
import co.vellezo.offerwall.base.presenter.base.AORoute
import co.vellezo.offerwall.base.presenter.base.AOViewModel
import co.vellezo.offerwall.common.log.AOLogger
import co.vellezo.offerwall.core.data.repo.AdDetailRepository
import co.vellezo.offerwall.core.data.repo.InstallPackageRepository
import co.vellezo.offerwall.core.data.repo.ParameterRepository
import co.vellezo.offerwall.core.data.repo.ParticipateRepository
import co.vellezo.offerwall.core.data.repo.PostbackRepository
import co.vellezo.offerwall.core.data.repo.UriHandlerRepository
import co.vellezo.offerwall.model.VellezoException
import co.vellezo.offerwall.model.entity.AOAdDetail
import co.vellezo.offerwall.model.enums.AOAdStatus
import co.vellezo.offerwall.model.enums.AOFrom
import co.vellezo.offerwall.model.enums.AOLandingType
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.shareIn
import kotlinx.coroutines.launch
import java.util.Locale
import java.util.regex.Pattern
import kotlin.math.max

internal abstract class AOBaseDetailViewModel<E>(
    private val adDetailRepository: AdDetailRepository,
    private val parameterRepository: ParameterRepository,
    internal val participateRepository: ParticipateRepository,
    internal val installPackageRepository: InstallPackageRepository,
    private val postbackRepository: PostbackRepository,
    internal val uriHandlerRepository: UriHandlerRepository,
    private val savedStateHandle: SavedStateHandle,
) : AOViewModel<E>() {
    /**
     * Read once at construction; a missing key gives 0, which is then used as the id for both the
     * detail and participate requests.
     */
    private val adId = savedStateHandle.get<Int>(KEY_AD_ID) ?: DEFAULT_VALUE

    private val _detailAd = MutableStateFlow<AOAdDetail?>(null)
    val detailAd: StateFlow<AOAdDetail?> = _detailAd.asStateFlow()

    /**
     * SharingStarted.Eagerly starts collecting the repository flow as soon as the view model
     * exists; with shareIn's default replay of 0, a completion emitted while nobody collects is
     * not redelivered.
     */
    val postbackCompleted: SharedFlow<Unit> =
        postbackRepository.postbackCompleted.shareIn(
            viewModelScope,
            SharingStarted.Eagerly,
        )

    /**
     * BUFFERED lets sendDetailCommonEvent queue events while the screen is not collecting;
     * receiveAsFlow hands each event to a single collector rather than broadcasting it.
     */
    private val _detailCommonEventChannel = Channel<AODetailEvent>(Channel.BUFFERED)
    val detailCommonEventChannel: Flow<AODetailEvent> = _detailCommonEventChannel.receiveAsFlow()

    /**
     * Read from the repository on every access, so getCalculatedTime always uses the current gap.
     */
    private val serverTimeGap: Long
        get() = parameterRepository.serverTimeGap

    internal fun checkLandingUrl(landingUrl: String) {
        if (!landingUrl.startsWith(URL_STARTS_WITH_OW)) {
            navigateByViewUrl(landingUrl)
            return
        }
        val path = Uri.parse(landingUrl).path
        if (path.isNullOrEmpty()) {
            navigateByViewUrl(landingUrl)
            return
        }

        // String.matches needs the whole path to match, so "/ads/123/extra" falls back to the view
        // URL.
        if (!path.matches(REGEX_ADS.toRegex())) {
            navigateByViewUrl(landingUrl)
            return
        }

        val adVo = matchFirstGroup(path)
        getChildAdId(adVo[1].toInt())
    }

    internal fun emitErrorMessage(msg: AODetailErrorMessage, rewardName: String) {
        viewModelScope.launch {
            sendDetailCommonEvent(AODetailEvent.ProvideErrorMessage(msg, rewardName))
        }
    }

    /**
     * A child id above 0 opens that child's detail; 0, a negative id or any error opens the detail
     * of the id passed in, so navigation happens whether or not the lookup succeeds.
     */
    private fun getChildAdId(adId: Int) {
        adDetailRepository.getChildAdId(adId)
            .onStart { processStart() }
            .onEach { childAdId ->
                if (childAdId > MINIMUM_CHILD_ID) {
                    sendNavigate(AORoute.Detail(childAdId))
                } else {
                    sendNavigate(AORoute.Detail(adId))
                }
            }
            .onCompletion { processCompleted() }
            .catch { sendNavigate(AORoute.Detail(adId)) }
            .launchIn(viewModelScope)
    }

    private fun getFrom(): String {
        return savedStateHandle.get<String>(KEY_FROM) ?: AOFrom.AD_LIST.from
    }

    /**
     * Returns the full match at index 0 followed by every non-null capture group, or an empty list
     * when the pattern is not found; checkLandingUrl reads index 1.
     */
    private fun matchFirstGroup(input: String): List<String> {
        val pattern = Pattern.compile(REGEX_ADS)
        val matcher = pattern.matcher(input)
        val ret = mutableListOf<String>()
        if (matcher.find()) {
            for (i in 0..matcher.groupCount()) {
                matcher.group(i)?.let(ret::add)
            }
        }
        return ret
    }

    private fun moveToSupport(title: String) {
        viewModelScope.launch {
            val uri = uriHandlerRepository.getSupportUrl()
            sendNavigate(AORoute.InAppBrowser(uri, title))
        }
    }

    private suspend fun processCompleted() {
        dismissProgress()
    }

    /**
     * Reports the error to the global listener, if one is set, before switching the screen to its
     * network error view.
     */
    private fun processFailure(throwable: Throwable) {
        VellezoBase.errorListener?.onError(throwable)
        sendDetailCommonEvent(AODetailEvent.ShowNetworkErrorView)
    }

    private suspend fun processStart() {
        showProgress()
    }

    /**
     * [detailCommonEventChannel]로 이벤트를 전달한다.
     */
    internal fun sendDetailCommonEvent(event: AODetailEvent) {
        viewModelScope.launch {
            _detailCommonEventChannel.send(event)
        }
    }

    /**
     * Launched in viewModelScope, so the postback is dropped if the view model is cleared first.
     */
    private fun sendPostback(clickKey: String) {
        viewModelScope.launch {
            postbackRepository.postback(clickKey)
        }
    }

    /**
     * The target time is shifted by the server gap into local time, converted to seconds, and
     * clamped at 0. With 90061 s left it uses the day form with 1 day and 01 hour; with 3725 s it
     * returns "01:02:05"; a past time returns "00:00:00".
     */
    fun getCalculatedTime(time: Long): String {
        val dateTime = (time - serverTimeGap) / 1000 - System.currentTimeMillis() / 1000
        val timeInSeconds = max(dateTime, 0L)
        return if (timeInSeconds >= SECOND_IN_DAY) {
            String.format(
                Locale.getDefault(),
                "%d일 %02d시간 남음",
                timeInSeconds / SECOND_IN_DAY,
                timeInSeconds % SECOND_IN_DAY / SECOND_IN_HOUR,
            )
        } else {
            String.format(
                Locale.getDefault(),
                "%02d:%02d:%02d",
                timeInSeconds % SECOND_IN_DAY / SECOND_IN_HOUR,
                timeInSeconds % SECOND_IN_HOUR / SECOND_IN_MINUTE,
                timeInSeconds % SECOND_IN_MINUTE,
            )
        }
    }

    /**
     * 저장된 값이 없는 경우는 지연 CPC 광고가 아닌 경우
     */
    internal var delayCpc: AODelayCpc?
        get() {
            // Absent means no delayed-CPC participation is pending; processDelayCpc clears it
            // after reading.
            return savedStateHandle[KEY_DELAY_CPC]
        }
        set(value) {
            savedStateHandle[KEY_DELAY_CPC] = value
        }

    /**
     * 지연 CPC 정보가 저장되어 있으면 postback이 필요하다.
     */
    val isRequirePostback: Boolean
        get() = delayCpc != null

    /**
     * Defaults to false when the key was never written.
     */
    var isLoadingDetail: Boolean
        get() = savedStateHandle[KEY_IS_LOADING_DETAIL] ?: false
        set(value) {
            savedStateHandle[KEY_IS_LOADING_DETAIL] = value
        }

    /**
     * A true value restored from saved state would belong to a request that no longer runs, and
     * would otherwise block every loadDetailAd.
     */
    init {
        isLoadingDetail = false
    }

    fun loadDetailAd() {
        // The guard flag lives in SavedStateHandle and is cleared when the view model is created.
        // onCompletion resets it whether the load succeeds or fails.
        if (isLoadingDetail) {
            AOLogger.e("Already Request Load Detail Ad")
            return
        }
        isLoadingDetail = true

        // A blank stored source is replaced by AD_LIST before getFrom is read again for the
        // request.
        if (getFrom().isBlank()) {
            savedStateHandle[KEY_FROM] = AOFrom.AD_LIST.from
        }

        adDetailRepository.getAdDetail(adId, getFrom())
            .onStart { processStart() }
            .onEach { detail ->
                if (detail.id == adId) {
                    sendDetailCommonEvent(AODetailEvent.HideNetworkErrorView)
                    _detailAd.value = detail
                } else {
                    sendDetailCommonEvent(AODetailEvent.ShowNetworkErrorView)
                }
            }
            .onCompletion {
                processCompleted()
                isLoadingDetail = false

                // After the first load, whatever its outcome, later loads report the source as
                // REFRESH.
                if (getFrom() != AOFrom.REFRESH.from) {
                    savedStateHandle[KEY_FROM] = AOFrom.REFRESH.from
                }
            }
            .catch { e ->
                when (e) {
                    is VellezoException -> {
                        // A server-side VellezoException ends the screen after the user confirms.
                        // Other errors show the network error view.
                        showDialog(e.message, onPositiveClickListener = {
                            sendDetailCommonEvent(AODetailEvent.Finish)
                        })
                    }

                    else -> {
                        processFailure(e)
                    }
                }
            }
            .launchIn(viewModelScope)
    }

    /**
     * requireLogin gates both participation and support; the action runs only through its
     * callback.
     */
    fun onParticipateClick() {
        requireLogin {
            requestParticipate()
        }
    }

    fun onSupportClick(title: String) {
        requireLogin {
            moveToSupport(title)
        }
    }

    /**
     * The record is cleared before it is used, so each stored delayed-CPC is handled at most once.
     * Example: stored delay 60 s and participation 10 s ago gives elapsed 10 < 60, so the detail
     * reloads instead of posting back.
     */
    fun processDelayCpc() {
        val data = delayCpc ?: return
        delayCpc = null
        val currentTimeMillis = System.currentTimeMillis()
        val participateTimeMillis = data.participateTime
        val completeDelayTimeSeconds = data.delayCompletedTime.toLong()
        // 로컬 타임 기준으로 경과 시간을 계산
        val elapsedTimeSeconds = (currentTimeMillis - participateTimeMillis) / 1000
        if (elapsedTimeSeconds >= completeDelayTimeSeconds) {
            sendPostback(data.clickKey)
        } else {
            loadDetailAd()
        }
    }

    /**
     * Each key is replaced literally, in the map's iteration order; extras are put into hashMap
     * first, so they override equal keys and are added to the caller's map. Any exception returns
     * the URL unchanged.
     */
    fun replaceParams(
        url: String,
        hashMap: HashMap<String, String>,
        extras: HashMap<String, String>? = null,
    ): String {
        try {
            if (extras != null) {
                hashMap.putAll(extras)
            }
            var newUrl = url
            hashMap.entries.forEach { (key, value) ->
                newUrl = newUrl.replace(key, value)
            }
            return newUrl
        } catch (e: Exception) {
            return url
        }
    }

    /**
     * Checks run in order: no detail loaded, already completed, time cap exceeded, then an already
     * installed CPI package; the first that applies emits its message and no request is sent.
     */
    fun requestParticipate() {
        if (detailAd.value == null) {
            // No detail means there is no reward name yet, so a fixed fallback name is used.
            emitErrorMessage(AODetailErrorMessage.DEFAULT, "리워드")
            return
        }

        val nonNullDetailAd = detailAd.value ?: return
        if (nonNullDetailAd.isCompleted) {
            emitErrorMessage(AODetailErrorMessage.ALREADY_DONE, nonNullDetailAd.rewardName)
            return
        }

        if (nonNullDetailAd.adStatus == AOAdStatus.EXCEED_TIME_CAP) {
            emitErrorMessage(AODetailErrorMessage.EXCEED_TIME_CAP, nonNullDetailAd.rewardName)
            return
        }

        // 이미 깔려있는 패키지 체크
        if (
            nonNullDetailAd.isCpiAd &&
            participateRepository.isInstalledPackage(nonNullDetailAd.packageName)
        ) {
            emitErrorMessage(AODetailErrorMessage.ALREADY_INSTALLED, nonNullDetailAd.rewardName)
            return
        }

        participateRepository.requestParticipate(adId, AOFrom.AD_DETAIL.from)
            .onStart { processStart() }
            .onEach { participate ->
                // CPI 광고인 경우 clickKey, packageName 저장
                if (nonNullDetailAd.isCpiAd) {
                    // Launched as its own flow, so the stored install record does not wait for or
                    // delay the navigation below.
                    installPackageRepository.insertInstallPackage(
                        adId = adId,
                        packageName = nonNullDetailAd.packageName,
                        clickKey = participate.clickKey,
                    ).launchIn(viewModelScope)
                }

                val completeDelayTime = participate.completeDelayTime
                if (completeDelayTime != null) {
                    // The delay is capped at 60 s: a server value of 120 is stored as 60, while 30
                    // stays 30. participateTime is local time, matching processDelayCpc's
                    // elapsed-time check.
                    delayCpc = AODelayCpc(
                        clickKey = participate.clickKey,
                        delayCompletedTime = DEFAULT_MAX_DELAY_COMPLETED_TIME.coerceAtMost(
                            completeDelayTime.toInt(),
                        ),
                        participateTime = System.currentTimeMillis(),
                    )
                }

                val hashMap = uriHandlerRepository.toHash()
                // A copy of the repository's map is passed, since replaceParams writes extras into
                // the map it receives.
                val landingUrl = replaceParams(participate.landingUrl, HashMap(hashMap))

                // A market link cannot open when the market is disabled, so the error is shown and
                // this result skips navigation.
                if (landingUrl.startsWith(URL_STARTS_WITH_MARKET) && !participateRepository.isMarketEnabled()) {
                    emitErrorMessage(
                        AODetailErrorMessage.NOT_FOUND_PLAYSTORE,
                        nonNullDetailAd.rewardName,
                    )
                    return@onEach
                }

                // Landing types other than in-app browser and external navigate nowhere.
                when (nonNullDetailAd.landingType) {
                    AOLandingType.IN_APP_BROWSER -> {
                        sendNavigate(AORoute.InAppBrowser(landingUrl, nonNullDetailAd.titleBar))
                    }

                    AOLandingType.EXTERNAL -> {
                        checkLandingUrl(landingUrl)
                    }

                    else -> {
                        // Do Nothing
                    }
                }
            }
            .onCompletion { processCompleted() }
            .catch { e ->
                when (e) {
                    is VellezoException -> {
                        // Code 35 shows the ATT dialog. Any other VellezoException reloads the
                        // detail so its status is current, then shows the message.
                        if (e.code == CODE_ALERT) {
                            sendDetailCommonEvent(AODetailEvent.ShowATTDialog(e.message))
                        } else {
                            loadDetailAd()
                            showDialog(message = e.message)
                        }
                    }

                    else -> {
                        processFailure(e)
                    }
                }
            }
            .launchIn(viewModelScope)
    }

    /**
     * Wraps showDialog in a coroutine so it can be called from non-coroutine code.
     */
    fun showErrorDialog(message: String) {
        viewModelScope.launch {
            showDialog(message = message)
        }
    }

    companion object {
        const val KEY_AD_ID = "adId"
        const val KEY_FROM = "from"
        private const val KEY_DELAY_CPC = "delayCpc"
        private const val KEY_IS_LOADING_DETAIL = "isLoadingDetail"

        private const val DEFAULT_VALUE = 0
        /**
         * One capture group of word characters after "/ads/"; checkLandingUrl converts it to an
         * Int.
         */
        private const val REGEX_ADS = "/ads/(\\w+)"
        /**
         * Upper bound in seconds for a stored delayed-CPC wait.
         */
        private const val DEFAULT_MAX_DELAY_COMPLETED_TIME = 60
        private const val MINIMUM_CHILD_ID = 0

        private const val URL_STARTS_WITH_OW = "vellezo://offerwall/ads/"
        private const val URL_STARTS_WITH_MARKET = "market://"
        private const val CODE_ALERT = 35

        private const val SECOND_IN_DAY = 86400L
        private const val SECOND_IN_HOUR = 3600L
        private const val SECOND_IN_MINUTE = 60L
    }
}
