/*
 * Runs a per-second mission countdown while the screen is visible. When it reaches zero, it asks
 * the repository for the reward, logs an analytics event and emits a completion dialog. One
 * collector matches the repository's mission flow against the saved mission type and seeds the
 * state, the remaining seconds and the reward count from it. A second collector reacts to
 * visibility and to a countdown appearing, and it starts or stops a single countdown job. That job
 * reads and writes countdownSeconds as shared state, and cancelCountdown stops any job already
 * running before a new one starts.
 */
package explore.mission

import action.ActionStyle
import analytics.AnalyticsEvent
import analytics.AnalyticsParam
import com.garlatec.android.util.exception.ResponseKnownException
import com.garlatec.android.R
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import app.navigation.DialogEvent
import app.navigation.UiEvent
import app.repository.ExploreMissionRepository
import screen.ScreenContext
import app.constants3.CompleteExploreMissionParams

/**
 * 탐색 미션 타이머 처리를 담당하는 ViewModel
 */
class ExploreMissionViewModel(
    private val missionRepository: ExploreMissionRepository,
    val screenContext: ScreenContext
) {
    /**
     * Read from saved state under "explore_mission_type"; while it is null, the reward coroutine
     * returns without calling the repository.
     */
    val missionType: StateFlow<String?> =
        screenContext.savedState
            .getStateFlow<String?>("explore_mission_type", null)
            .stateIn(screenContext, SharingStarted.WhileSubscribed(2000), null)

    /**
     * Written from outside, for example by hideVisibilityAfterDelay; true starts or resumes the
     * countdown and false pauses it.
     */
    val visible = MutableStateFlow(false)

    /**
     * 미션의 상태를 관리
     */
    private val _missionState = MutableStateFlow(TimerState.None)
    val missionStateView = _missionState.asStateFlow()

    /**
     * 미션종료시간 카운팅(초)
     */
    private val countdownSeconds = MutableStateFlow<Int?>(null)
    val countdownSecondsView = countdownSeconds.asStateFlow()

    /**
     * 받을수 있는 tic 개수, 데이터 없을때 0
     */
    private val _rewardTicketCount = MutableStateFlow(0)
    val rewardTicketCountView = _rewardTicketCount.asStateFlow()

    /**
     * Holds the countdown job; cancelCountdown cancels it and clears it, so a restart replaces the
     * old job instead of running beside it.
     */
    private var countdown: Job? = null
    var lastJob: Job? = null

    init {
        screenContext.launch {
            // Emits on visibility changes, plus a true when countdownSeconds turns from null to a
            // value while already visible, so a newly loaded mission starts counting without a
            // visibility toggle.
            merge(visible, countdownSeconds.map { it != null }.distinctUntilChanged().filter { it && visible.value }).collect { _visible ->
                if (countdownSeconds.value == null) return@collect // countdownSeconds가 존재하면 타이머 실행
                if (_visible) {
                    // 기존 타이머를 종료한 뒤 새로 시작
                    cancelCountdown()
                    countdown = screenContext.launch {
                        // Starting at 3, the loop writes 2, 1 and 0 one second apart; on the pass
                        // where the remaining value is 0, seconds is -1, so the reward coroutine
                        // launches and this job cancels itself, ending at the next delay.
                        while (isActive && remainingSeconds() >= 0) {
                            val seconds = remainingSeconds() - 1
                            _missionState.value = if (seconds < 0) {
                                // Launched as its own coroutine so the reward request outlives the
                                // countdown job cancelled just below; nulling countdownSeconds
                                // makes the visibility collector ignore later emissions.
                                screenContext.launch {
                                    val missionType = this@ExploreMissionViewModel.missionType.value ?: return@launch // get mission type
                                    countdownSeconds.value = null

                                    // call API reward
                                    val result = try {
                                        // Only ResponseKnownException is caught; it shows an error
                                        // dialog and skips the analytics event and the completion
                                        // dialog.
                                        missionRepository.loadMission(missionType)
                                    } catch (e: ResponseKnownException) {
                                        screenContext.emit(UiEvent.ErrorDialogEvent(e, R.string.error_title))
                                        return@launch
                                    }

                                    try {
                                        screenContext.tracker.trackEventObject(
                                            AnalyticsEvent.COMPLETE_EXCHANGE_MISSION,
                                            47,
                                            params = mapOf(
                                                AnalyticsParam.MISSION_TYPE to missionType,
                                                AnalyticsParam.TICKET_COUNT to result.rewardedTicketCount
                                            )
                                        )
                                        screenContext.emit(
                                            DialogEvent.ComponentActionSkinInfo(
                                                ActionStyle.Secondary,
                                                mapOf(
                                                    "PARAMS" to CompleteExploreMissionParams(
                                                        ticketCount = result.rewardedTicketCount,
                                                        missionType = missionType,
                                                        todayRewardedTicketCount = result.todayRewardedTicketCount,
                                                        hasAvailableMissionsToday = result.hasAvailableMissionsToday,
                                                        deeplink = result.deeplink
                                                    )
                                                )
                                            )
                                        )
                                    } catch (e: ResponseKnownException) {
                                        screenContext.emit(UiEvent.ErrorDialogEvent(e, R.string.error_title))
                                    }
                                }
                                cancelCountdown()
                                TimerState.None
                            } else {
                                // Throttle marks a running, visible countdown; Stop is used if
                                // visibility dropped during this tick.
                                if (visible.value) TimerState.Throttle else TimerState.Stop
                            }

                            delay(1000)

                            // Skips the write when the state was reset to None, for example by the
                            // mission collector, so a cleared countdown is not brought back.
                            if (_missionState.value != TimerState.None) {
                                countdownSeconds.value = seconds
                            }
                        }
                    }
                } else if (!visible.value) {
                    // Hiding stops the countdown; with 1 second left, 1 - 1 = 0 gives None instead
                    // of Stop.
                    screenContext.launch {
                        _missionState.value = if (remainingSeconds() - 1 <= 0) {
                            TimerState.None
                        } else {
                            TimerState.Stop
                        }
                        cancelCountdown()
                    }
                }
            }
        }

        /**
         * 현재 미션 타입과 일치하는 미션 정보로 타이머 상태를 설정
         */
        screenContext.launch {
            // Passes the mission info through only when its missionType equals the saved type; any
            // mismatch yields null, which resets all three values and cancels the countdown.
            combine(
                missionType,
                missionRepository.missionFlow()
            ) { type, param ->
                if (type == param?.missionType) return@combine param
                null
            }.collect {
                if (it != null) {
                    _missionState.value = TimerState.Start
                    // scrollTime becomes the starting second count, and a non-null value starts
                    // the countdown through the visibility collector.
                    countdownSeconds.value = it.scrollTime
                    _rewardTicketCount.value = it.rewardTicketCount
                } else {
                    _missionState.value = TimerState.None
                    countdownSeconds.value = null
                    _rewardTicketCount.value = 0
                    cancelCountdown()
                }
            }
        }
    }

    private fun cancelCountdown() {
        countdown?.cancel()
        countdown = null
    }

    /**
     * A null count reads as 0, which the countdown loop treats as its final pass.
     */
    private fun remainingSeconds() =
        countdownSecondsView.value ?: 0
}
