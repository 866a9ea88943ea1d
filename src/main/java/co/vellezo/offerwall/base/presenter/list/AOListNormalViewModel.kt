/*
 * Drives the tag-filtered ad list. Processing a tab loads banners and then either shows the tab's
 * ads as they are or rebuilds the tag list. When it rebuilds, it reselects the tag matching the
 * current slug (or else the first tag) and filters the base class's ads by that tag. tagSlug is
 * derived from whichever tag in _tags is marked selected, so selection lives only in that list. A
 * banner click opens a request session, navigates to the banner's landing URL and sends a tracking
 * event.
 */
package co.vellezo.offerwall.base.presenter.list

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import co.vellezo.offerwall.base.VellezoBase
import co.vellezo.offerwall.common.log.AOLogger
import co.vellezo.offerwall.core.data.repo.AdsRepository
import co.vellezo.offerwall.core.data.repo.BannerRepository
import co.vellezo.offerwall.core.data.repo.EventTrackingRepository
import co.vellezo.offerwall.core.data.repo.ImpressionRepository
import co.vellezo.offerwall.core.data.repo.ParameterRepository
import co.vellezo.offerwall.core.data.repo.SessionRepository
import co.vellezo.offerwall.model.entity.AOBanner
import co.vellezo.offerwall.model.entity.AOTab
import co.vellezo.offerwall.model.entity.AOTag
import co.vellezo.offerwall.model.enums.AOFrom
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.launch

internal class AOListNormalViewModel(
    adsRepository: AdsRepository,
    impressionRepository: ImpressionRepository,
    parameterRepository: ParameterRepository,
    sessionRepository: SessionRepository,
    private val bannerRepository: BannerRepository,
    private val eventTrackingRepository: EventTrackingRepository,
    savedStateHandle: SavedStateHandle,
) : AOBaseListViewModel<AOListNormalEvent>(
    adsRepository,
    impressionRepository,
    parameterRepository,
    sessionRepository,
    savedStateHandle,
) {
    override val isBrand: Boolean = false

    private val _tags = MutableStateFlow<List<AOTag>>(emptyList())
    val tags: StateFlow<List<AOTag>> = _tags.asStateFlow()

    /**
     * Null means banners have not been loaded yet. loadBanners fetches only while this is null, so
     * an empty list is never refetched.
     */
    private val _banners = MutableStateFlow<List<AOBanner>?>(null)
    val banners: StateFlow<List<AOBanner>?> = _banners.asStateFlow()

    private fun processUpdateAdsByTag(tag: AOTag) {
        viewModelScope.launch {
            // The "all" slug keeps every ad. Otherwise an ad is kept only if its tagIds hold the
            // tag's id: for tag id 3, an ad tagged [1, 3] stays and one tagged [2] is dropped.
            val updateAds = allAds.toList().filter {
                if (tag.slug == "all") return@filter true
                else return@filter it.tagIds.contains(tag.id)
            }
            // Marks exactly the clicked tag as selected, matched by id.
            _tags.value = _tags.value.map { it.copy(isSelected = tag.id == it.id) }
            // Gives -1 if the clicked tag is not in the current list, and that -1 is sent as the
            // scroll position.
            val selectedIndex = _tags.value.indexOfFirst { it.isSelected }
            sendEvent(AOListNormalEvent.CenterScrollSelectedTag(selectedIndex))
            updateAds(updateAds)
        }
    }

    /**
     * Falls back to "all" when no tag is selected, for example before any tags are loaded.
     */
    override val tagSlug: String
        get() = tags.value.find { it.isSelected }?.slug ?: "all"

    fun onBannerClick(position: Int, item: AOBanner) {
        openRequestSession()
        navigateDetail(item.landingUrl, AOFrom.BANNER.from)
        trackBannerClick(item.id, item.priority, position)
    }

    override fun onProcessTabsAdditional(tab: AOTab) {
        loadBanners()
        if (tab.tags.isEmpty()) {
            updateAds(tab.ads)
        } else {
            // Read before _tags is replaced, so the previously selected slug carries over to the
            // new tab's tags.
            val slug = tagSlug
            val cloned = tab.tags.map { it.copy(isSelected = it.slug == slug) }
            _tags.value = cloned
            (cloned.find { it.isSelected } ?: cloned.firstOrNull())?.let { onTagClick(it) } ?: return
        }
    }

    fun onTagClick(tag: AOTag) {
        processUpdateAdsByTag(tag)
    }

    fun selectedTag(tabSlug: String, aoTag: AOTag) {
        // Ignores a selection meant for a different tab.
        if (tabSlug != this.tabSlug) return
        // Does nothing while no tag is selected.
        val selected = tags.value.find { it.isSelected } ?: return
        // The consume event goes out even when the tag is already selected. Only a different tag
        // triggers refiltering.
        sendEvent(AOListNormalEvent.ConsumeSelectedTag)
        if (selected.id != aoTag.id) onTagClick(aoTag)
    }

    private fun loadBanners() {
        // Banners load only when the extension is enabled, only on the "all" tag, and only once
        // per ViewModel.
        if (!VellezoBase.enablePopupBannerExtension) return
        viewModelScope.launch {
            if (tabSlug != "all") return@launch
            if (banners.value != null) return@launch
            _banners.value = bannerRepository.getBanners(allAds)
        }
    }

    private fun trackBannerClick(id: Int, priority: Float, position: Int) {
        eventTrackingRepository.track(
            "ad_list",
            "banner_click",
            mapOf(
                "banner_id" to id, "banner_priority" to priority, "banner_position" to position
            ),
        ).catch {
            // Tracking failures are logged and not passed on, so a failed click event does not
            // disturb navigation.
            AOLogger.e("Error tracking banner click: ${it.message}")
        }.launchIn(viewModelScope)
    }
}
