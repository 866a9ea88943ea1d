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
import kotlinx.coroutines.flow.asStateFlow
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

    private var campaignKey: String =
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
