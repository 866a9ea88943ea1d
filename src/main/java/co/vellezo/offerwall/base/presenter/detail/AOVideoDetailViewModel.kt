package co.vellezo.offerwall.base.presenter.detail

import kotlinx.coroutines.flow.asStateFlow

import kotlinx.coroutines.flow.StateFlow

import kotlinx.coroutines.flow.MutableStateFlow

import kotlinx.coroutines.launch

import kotlinx.coroutines.delay

import kotlinx.coroutines.Job

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import co.vellezo.offerwall.common.log.AOLogger
import co.vellezo.offerwall.core.data.repo.AdDetailRepository
import co.vellezo.offerwall.core.data.repo.EventTrackingRepository
import co.vellezo.offerwall.core.data.repo.InstallPackageRepository
import co.vellezo.offerwall.core.data.repo.ParameterRepository
import co.vellezo.offerwall.core.data.repo.ParticipateRepository
import co.vellezo.offerwall.core.data.repo.PostbackRepository
import co.vellezo.offerwall.core.data.repo.UriHandlerRepository
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.launchIn

/** The detail screen of a video ad: the video, its call to action and the watch tracking. */
internal class AOVideoDetailViewModel(
    adDetailRepository: AdDetailRepository,
    parameterRepository: ParameterRepository,
    participateRepository: ParticipateRepository,
    installPackageRepository: InstallPackageRepository,
    postbackRepository: PostbackRepository,
    uriHandlerRepository: UriHandlerRepository,
    private val eventTrackingRepository: EventTrackingRepository,
    savedStateHandle: SavedStateHandle,
) : AOBaseDetailViewModel<AODetailEvent>(
    adDetailRepository,
    parameterRepository,
    participateRepository,
    installPackageRepository,
    postbackRepository,
    uriHandlerRepository,
    savedStateHandle,
) {
    private val _remainSec = MutableStateFlow<Int?>(null)

    /** Seconds left before the call to action can be used; null while no wait runs. */
    val remainSec: StateFlow<Int?> = _remainSec.asStateFlow()

    private var countdown: Job? = null

    /** The call to action: starts the participation of the shown ad. */
    fun participate() = requestParticipate()

    /** Counts the call to action's wait down from seconds to 0, one step a second. */
    fun startCallToActionCountdown(seconds: Int) {
        countdown?.cancel()
        countdown = viewModelScope.launch {
            for (left in seconds downTo 0) {
                _remainSec.value = left
                if (left > 0) delay(1000L)
            }
        }
    }

    /** Logs that the video was watched to its end, with how long it played (s). */
    fun trackVideoComplete(totalPlayedTimeSec: Int) {
        eventTrackingRepository
            .track(
                page = "ad_video_detail",
                value = "video_complete",
                info = mapOf("ad_id" to detailAd.value?.id, "played_time_sec" to totalPlayedTimeSec),
            )
            .catch { e -> AOLogger.e("Error tracking video complete: ${e.message}") }
            .launchIn(viewModelScope)
    }
}
