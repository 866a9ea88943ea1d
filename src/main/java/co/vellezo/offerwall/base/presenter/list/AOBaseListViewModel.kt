package co.vellezo.offerwall.base.presenter.list

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import co.vellezo.offerwall.base.presenter.base.AOViewModel
import co.vellezo.offerwall.core.data.repo.AdsRepository
import co.vellezo.offerwall.core.data.repo.ImpressionRepository
import co.vellezo.offerwall.core.data.repo.ParameterRepository
import co.vellezo.offerwall.core.data.repo.SessionRepository
import co.vellezo.offerwall.model.entity.AOAd
import co.vellezo.offerwall.model.entity.AOAds
import co.vellezo.offerwall.model.entity.AOFooter
import co.vellezo.offerwall.model.entity.AOSortType
import co.vellezo.offerwall.model.entity.AOTab
import co.vellezo.offerwall.model.enums.AOFrom
import co.vellezo.offerwall.model.enums.AOVideoOrientation
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import java.util.Locale

/**
 * The list of one tab of the offerwall. The pager hands it the loaded tabs; it keeps the ads of
 * its own tab (tabSlug, from the saved state), sorts them by the selected sort type and ends the
 * list with the footer.
 */
internal abstract class AOBaseListViewModel<E>(
    protected val adsRepository: AdsRepository,
    protected val impressionRepository: ImpressionRepository,
    protected val parameterRepository: ParameterRepository,
    protected val sessionRepository: SessionRepository,
    protected val savedStateHandle: SavedStateHandle,
) : AOViewModel<E>() {

    /** True for a brand tab, whose list shows the brand above its ads. */
    abstract val isBrand: Boolean

    /** The tag the list is filtered by ("all" for none). */
    abstract val tagSlug: String

    /** Called with this list's tab each time the tabs are loaded. */
    abstract fun onProcessTabsAdditional(tab: AOTab)

    /** The tab this list shows. */
    val tabSlug: String
        get() = savedStateHandle[KEY_TAB_SLUG] ?: "all"

    private val _listCommonEventChannel = Channel<AOListCommonEvent>(Channel.BUFFERED)
    val listCommonEventChannel = _listCommonEventChannel.receiveAsFlow()

    /** Every ad of the tab, before tag filtering. */
    protected var allAds: List<AOAd> = emptyList()

    private var shownAds: List<AOAd> = emptyList()

    private val _ads = MutableStateFlow<List<AOAds>?>(null)

    /** The rows of the list: the ads in sort order, then the footer; null until loaded. */
    val ads: StateFlow<List<AOAds>?> = _ads.asStateFlow()

    /** The id of the selected sort type. */
    var selectedId: Int
        get() = savedStateHandle[KEY_SELECTED_SORT_ID] ?: AOSortType.DEFAULT.id
        private set(value) {
            savedStateHandle[KEY_SELECTED_SORT_ID] = value
        }

    private var sortType: AOSortType = AOSortType.DEFAULT

    private val _currentSortType = MutableStateFlow(AOSortType.DEFAULT)

    /** The selected sort type, for the list's sort label. */
    val currentSortType: StateFlow<AOSortType> = _currentSortType.asStateFlow()

    /** Takes this list's tab out of the loaded tabs; without it the empty view shows. */
    fun processTabs(tabs: List<Any?>) {
        val tab = tabs.filterIsInstance<AOTab>().find { it.slug == tabSlug }
        if (tab == null) {
            allAds = emptyList()
            updateAds(emptyList())
            return
        }
        allAds = tab.ads
        onProcessTabsAdditional(tab)
    }

    /** Shows ads in the selected sort order; an empty list shows the empty view. */
    fun updateAds(ads: List<AOAd>) {
        shownAds = ads
        _ads.value = if (ads.isEmpty()) emptyList() else ads.sortedWith(sortType.comparator) + AOFooter
        sendListEvent(if (ads.isEmpty()) AOListCommonEvent.ShowEmptyView else AOListCommonEvent.HideEmptyView)
    }

    /** Starts a request on this tab and tag, so the next calls are counted for them. */
    fun openRequestSession() {
        sessionRepository.openRequest(tabSlug, tagSlug)
    }

    /** Records that the ad was seen in this tab and tag; false when already recorded. */
    fun addImpression(adId: Int): Boolean = impressionRepository.addImpression(adId, tabSlug, tagSlug)

    fun onAdClick(ad: AOAd) {
        openRequestSession()
        val orientation = ad.videoOrientation
        if (orientation != null && !parameterRepository.videoCellularDialogDisabled) {
            // A video asks first when it would play over cellular.
            sendListEvent(AOListCommonEvent.ShowVideoNetworkDialog(ad.id, orientation))
        } else {
            navigateDetail(ad.viewUrl, AOFrom.AD_LIST.from)
        }
    }

    fun onFooterClick() = sendListEvent(AOListCommonEvent.OnFooterClick)

    fun onSortClick() = sendListEvent(AOListCommonEvent.OnSortClick(selectedId))

    /** Applies the chosen sort type to the shown ads. */
    fun onSortSelected(sortType: AOSortType) {
        this.sortType = sortType
        _currentSortType.value = sortType
        selectedId = sortType.id
        updateAds(shownAds)
    }

    /** The name of the selected sort type, from the sort types of the reward. */
    suspend fun sortName(): String =
        adsRepository.getSortTypes().first().find { it.id == selectedId }?.filterName ?: sortType.filterName

    fun moveToAdVideoDetail(adId: Int, orientation: AOVideoOrientation) {
        navigateVideoDetail(adId, orientation, AOFrom.AD_LIST.from)
    }

    /**
     * Asks before a video plays over cellular. Checking checkboxText stops asking; the positive
     * button opens the video.
     */
    fun showNetworkDialog(message: String, checkboxText: String, negativeText: String, positiveClickListener: () -> Unit) {
        viewModelScope.launch {
            var isChecked = false
            showDialog(
                message = message,
                checkboxText = checkboxText,
                checkedChangeListener = { isChecked = it },
                onPositiveClickListener = {
                    if (isChecked) parameterRepository.videoCellularDialogDisabled = true
                    positiveClickListener()
                },
                negativeButtonText = negativeText,
            )
        }
    }

    /** Tells that there is no network. */
    fun showNetworkConnectErrorDialog(message: String) {
        viewModelScope.launch { showDialog(message = message) }
    }

    /** The time left until time (epoch ms, server clock) as "HH:mm:ss"; "00:00:00" once passed. */
    fun calculatorTime(time: Long): String {
        val left = (time - (System.currentTimeMillis() + parameterRepository.serverTimeGap)).coerceAtLeast(0L) / 1000
        return String.format(Locale.US, "%02d:%02d:%02d", left / 3600, left % 3600 / 60, left % 60)
    }

    private fun sendListEvent(event: AOListCommonEvent) {
        viewModelScope.launch { _listCommonEventChannel.send(event) }
    }

    companion object {
        const val KEY_TAB_SLUG = "tabSlug"
        const val KEY_SELECTED_SORT_ID = "selectedSortId"
    }
}
