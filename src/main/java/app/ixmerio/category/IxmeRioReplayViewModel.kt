package app.ixmerio.category

import androidx.lifecycle.SavedStateHandle
import analytics.AnalyticsEvent
import analytics.AnalyticsParam as AnalyticsKey
import app.navigation.ResultEvent
import app.navigation.UiEvent
import com.meltatec.feature.ixmerio_player.domain.entity.IxmeRioReplayCampaign
import com.meltatec.feature.ixmerio_player.domain.entity.IxmeRioReplayGoods
import com.meltatec.feature.ixmerio_player.domain.entity.IxmeRioReplayTimelineGoodsList
import com.meltatec.util.entity.logging.Logging
import app.goods.carousel.GoodsItemPresenter
import commerce.goods.GoodsLoggingMapper
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import screen.ScreenContext
import screen.ScreenViewModel
import app.ixmerio.repository.IxmeRioRepository
import storage.datastore.DataStorePreferences
import timber.log.Timber

class IxmeRioReplayViewModel(
    savedStateHandle: SavedStateHandle,
    screenContext: ScreenContext,
    private val preferenceProvider: DataStorePreferences,
    private val goodsCardFactory: GoodsLoggingMapper,
    private val ixmeRioRepository: IxmeRioRepository,
) : ScreenViewModel(screenContext) {

    sealed interface SeekTarget {
        data class ByGoodsSno(val goodsSno: Long) : SeekTarget
        data class ByOffset(val offsetSec: Int) : SeekTarget
    }

    var campaignKey: String =
        savedStateHandle.get<String>("ck") ?: ""

    private val _campaign = MutableStateFlow<IxmeRioReplayCampaign?>(null)
    val campaign: StateFlow<IxmeRioReplayCampaign?> = _campaign.asStateFlow()

    private val _timelineGoods = MutableStateFlow<IxmeRioReplayTimelineGoodsList?>(null)
    val timelineGoods: StateFlow<IxmeRioReplayTimelineGoodsList?> = _timelineGoods.asStateFlow()

    private val _isSheetVisible = MutableStateFlow(false)
    val isSheetVisible: StateFlow<Boolean> = _isSheetVisible.asStateFlow()

    private val _currentOffsetSec = MutableStateFlow(0)
    val currentOffsetSec: StateFlow<Int> = _currentOffsetSec.asStateFlow()

    private val _seekTarget = MutableStateFlow<SeekTarget?>(
        resolveSeekTarget(
            goodsSno = savedStateHandle.get<Long>("goods_sno"),
            offsetSec = savedStateHandle.get<Int>("initial_offset"),
        )
    )
    val seekTarget: StateFlow<SeekTarget?> = _seekTarget.asStateFlow()

    private val _isCoachmarkVisible = MutableStateFlow(false)
    val isCoachmarkVisible: StateFlow<Boolean> = _isCoachmarkVisible.asStateFlow()

    init {
        loadReplayData()

        // A missing stored count counts as 0. The count is read once and the next value written
        // right after showing, so a stored 2 shows the coachmark and writes 3, and later screens
        // skip it.
        screenContext.launch {
            val shownCount = preferenceProvider
                .getLong("IXMERIO_REPLAY_COACHMARK_SHOWN_COUNT")
                .first() ?: 0L
            // The coachmark is shown at most three times
            if (shownCount < 3L) {
                _isCoachmarkVisible.value = true
                preferenceProvider.edit {
                    putLong(shownCount + 1, "IXMERIO_REPLAY_COACHMARK_SHOWN_COUNT")
                }
            }
        }
    }

    /**
     * A goods number wins over an offset, so when both arguments are given the offset is ignored;
     * with neither there is no seek target.
     */
    private fun resolveSeekTarget(goodsSno: Long?, offsetSec: Int?): SeekTarget? {
        return when {
            goodsSno != null -> SeekTarget.ByGoodsSno(goodsSno)
            offsetSec != null -> SeekTarget.ByOffset(offsetSec)
            else -> null
        }
    }

    /**
     * A start position the player seeks to once, as a position in the whole campaign (the screen
     * subtracts the campaign's start offset). Not a data class: a repeated request for the same
     * position is a new seek.
     */
    class InitialSeek(val positionMillis: Long)

    val campaignState: StateFlow<IxmeRioReplayCampaign?> get() = campaign
    val timelineGoodsState: StateFlow<IxmeRioReplayTimelineGoodsList?> get() = timelineGoods
    val sheetVisibleState: StateFlow<Boolean> get() = isSheetVisible
    val sheetVisible: Boolean get() = _isSheetVisible.value
    val currentOffsetState: StateFlow<Int> get() = currentOffsetSec
    val coachmarkVisibleState: StateFlow<Boolean> get() = isCoachmarkVisible
    val coachmarkVisible: MutableStateFlow<Boolean> get() = _isCoachmarkVisible

    /** The requested start (from the opening intent, or a later one for the same campaign). */
    val startPosition: MutableStateFlow<SeekTarget?> get() = _seekTarget

    /** Bumped by each new intent for the same campaign, so the same start seeks again. */
    val newIntentCount = MutableStateFlow(0)

    /**
     * The start as a campaign position: an offset as it is; a goods number at that goods'
     * timeline start once the timeline has loaded (none while it loads or when the goods is not
     * in it).
     */
    val seekTargetState: StateFlow<InitialSeek?> =
        combine(_seekTarget, _timelineGoods, newIntentCount) { target, timeline, _ ->
            when (target) {
                null -> null
                is SeekTarget.ByOffset -> InitialSeek(target.offsetSec * 1000L)
                is SeekTarget.ByGoodsSno -> timeline?.timelineGoodsList
                    ?.firstOrNull { it.goods.item.sno == target.goodsSno }
                    ?.let { InitialSeek(it.startOffset * 1000L) }
            }
        }.stateIn(screenContext, SharingStarted.Eagerly, null)

    /** The player has sought to the start: later timeline updates don't seek again. */
    fun consumeInitialSeek() {
        _seekTarget.value = null
    }

    /** Loads the campaign of [campaignKey] again (a new intent for another campaign). */
    fun loadCampaign() = loadReplayData()

    /** A timeline goods came into view; [isNowPlaying] for the goods now on screen. */
    fun onDisplayGoods(goods: IxmeRioReplayGoods, isNowPlaying: Boolean) {
        buildGoodsCardItem(goods, isNowPlaying)?.select()
    }

    /** A timeline goods card was tapped: opens the goods as a goods-card click. */
    fun onClickGoods(goods: IxmeRioReplayGoods, isNowPlaying: Boolean) {
        buildGoodsCardItem(goods, isNowPlaying)?.setPosition(null)
    }

    /** A timeline entry was tapped: logged, and the player is sent to the goods' start. */
    fun onClickTimeline(goods: IxmeRioReplayGoods, index: Int) {
        _seekTarget.value = SeekTarget.ByOffset(goods.startOffset)
        screenContext.tracker.trackEventObjectWithDefaults(
            AnalyticsEvent.CLICK_TIMELINE,
            params = mapOf(
                AnalyticsKey.START_OFFSET.toPair(goods.startOffset),
                AnalyticsKey.GOODS_SNO.toPair(goods.goods.item.sno.toString()),
                AnalyticsKey.LIST_INDEX.toPair(index),
            ),
        )
    }

    /** Logs a double-tap skip forward; the screen moves the player. */
    fun onClickSkipForward(offset: Int) {
        screenContext.tracker.trackEventObjectWithDefaults(
            AnalyticsEvent.CLICK_SKIP_FORWARD,
            params = mapOf(AnalyticsKey.CURRENT_OFFSET.toPair(offset)),
        )
    }

    /** Logs a double-tap skip backward; the screen moves the player. */
    fun onClickSkipBackward(offset: Int) {
        screenContext.tracker.trackEventObjectWithDefaults(
            AnalyticsEvent.CLICK_SKIP_BACKWARD,
            params = mapOf(AnalyticsKey.CURRENT_OFFSET.toPair(offset)),
        )
    }

    /** Logs the close, then closes the screen with no result. */
    fun onClose() {
        screenContext.tracker.trackEventObjectWithDefaults(AnalyticsEvent.CLOSE_IXMERIO_REPLAY_PLAYER)
        emit(ResultEvent(null))
    }

    /** Hides the coachmark (a tap, or its 3 seconds passed). */
    fun dismissCoachmark() {
        _isCoachmarkVisible.value = false
    }

    companion object {
        /**
         * A goods number wins over an offset, so when both arguments are given the offset is
         * ignored; with neither there is no seek target.
         */
        fun startPositionOf(goodsSno: Long?, offsetSec: Int?): SeekTarget? = when {
            goodsSno != null -> SeekTarget.ByGoodsSno(goodsSno)
            offsetSec != null -> SeekTarget.ByOffset(offsetSec)
            else -> null
        }
    }

    fun buildGoodsCardItem(goods: IxmeRioReplayGoods, isNowPlaying: Boolean): GoodsItemPresenter? {
        // The now-playing logging is merged only for the playing item, and only once the timeline
        // has loaded; otherwise an empty logging is merged.
        val nowPlayingLogging = if (isNowPlaying) {
            _timelineGoods.value?.nowPlayingLogging ?: Logging.EMPTY
        } else {
            Logging.EMPTY
        }
        return goods.goods.mergeLogging(nowPlayingLogging).let(goodsCardFactory::toLoggable)
    }

    /**
     * Both fields are cleared and then loaded by two independent launches that can finish in
     * either order.
     */
    private fun loadReplayData() {
        _campaign.value = null
        _timelineGoods.value = null

        screenContext.launch {
            try {
                val response = ixmeRioRepository.fetchCampaign(campaignKey)
                val campaign = response.campaign
                _campaign.value = campaign
                val params = mapOf(
                    AnalyticsKey.CAMPAIGN_KEY.toPair(campaignKey),
                    AnalyticsKey.CAMPAIGN_SNO.toPair(campaign.sno.toString()),
                    AnalyticsKey.TITLE.toPair(campaign.title),
                )
                screenContext.tracker.logEvent(AnalyticsEvent.VIEW_IXMERIO_PLAYER, params = params)
            } catch (e: Exception) {
                Timber.e(e)
                emit(UiEvent.ErrorDialogEvent(e))
                emit(ResultEvent(null))
            }
        }

        screenContext.launch {
            try {
                val result = ixmeRioRepository.fetchTimelineGoods(campaignKey)
                // Every chip's extractMeta runs before the result is assigned, so collectors never
                // see the list before that step.
                result.timelineGoodsList.forEach { goods ->
                    goods.goods.render.data?.chips?.forEach { chip ->
                        chip.extractMeta()
                    }
                }
                _timelineGoods.value = result
            } catch (e: Exception) {
                Timber.e(e)
            }
        }
    }
}
