/*
 * Drives a coupon progress banner from shared screen signals. Flow collectors started in init
 * begin a sync coroutine when loading starts and the user is logged in, or defer it until a cart
 * snapshot arrives. They also reset everything when the login identity changes. updateGuides turns
 * each received progress into a Hidden or Shown state in progressState, and buildAnimations
 * compares the new guide with lastBanner to pick the steps to play. Scroll events and
 * onStepsConsumed change only the current Shown state, leaving other states as they are.
 */
package app.coupon.progress2

import state.CouponProgressAddedCarts as AddedCartsState
import state.CartSelectionSnapshot as SnapshotState
import com.meltatec.feature.ably.domain.dto.cart.CouponProgress
import com.meltatec.feature.ably.domain.dto.cart.CouponProgressGuide
import com.meltatec.util.entity.logging.Logging
import config.ConfigHolder
import analytics.AnalyticsParam as EventSourceKind
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update
import app.repository.RankingRepository
import screen.ScreenContext
import screen.ScreenViewModel
import analytics.AnalyticsEvent
import analytics.AnalyticsScreen
import user.UserSession

/**
 * 쿠폰 진행 바 ViewModel.
 */
class CouponProgressViewModel(
    private val signals: CouponFlowHolder,
    val cartRepository: RankingRepository,
    val addedCartsState: AddedCartsState,
    val snapshotState: SnapshotState,
    private val userRepository: UserSession,
    screenContext: ScreenContext,
) : ScreenViewModel(screenContext) {

    // ===== 상태 (progressState가 단일 source of truth) =====

    /** 마지막으로 노출된 배너 정보. 다음 배너와 비교해 애니메이션을 결정할 때 사용 */
    private var lastBanner: PreviousState? = null

    /**
     * Public and mutable; within this class it is only cleared, on a login change.
     */
    var pendingJob: CartCountSnapshot? = null

    /** snapshot 도착 대기 플래그 */
    private var needsRefresh = false

    /** 진행 중인 자동화 Job */
    private var collectJob: Job? = null

    /**
     * Incremented before each Shown state is built, so the first banner gets 1 and each later one
     * gets a larger number that onStepsConsumed can match.
     */
    private var sequence: Long = 0L

    /** 진행 바 상태를 담은 단일 Flow. 모든 읽기는 이 Flow의 값을 참조 */
    private val progressState = MutableStateFlow<CouponProgressState>(CouponProgressState.Hidden)

    /** 진행 바 상태 */
    val progressFlow: StateFlow<CouponProgressState> = progressState.asStateFlow()

    /**
     * Exposes the shared signal directly; updateGuides shows a banner only while this is true.
     */
    val scrollFlow: StateFlow<Boolean> = signals.isProgressBarHidden

    /** `true`가 되면 진행 바 애니메이션 시작 가능 */
    private val visibleState = MutableStateFlow(false)

    /**
     * The collectors below all run in screenContext, so they stop with the screen.
     */
    init {
        // 두 조건이 모두 충족된 뒤 800ms 경과하면 애니메이션 시작 허용
        screenContext.launch {
            // first suspends until the combined value is true once, so this block runs a single
            // time and visibleState never returns to false here.
            signals.isExpanded
                .combine(signals.isFirstExposure) { expanded, first -> expanded && first }
                .first { it }
            delay(800)
            visibleState.value = true
        }

        // isLoading이 true가 되는 순간 → 자동화 진입
        signals.isLoading
            .filter { it }
            .onEach {
                // A sync starts only if none is running; the stored Job keeps a second
                // isLoading=true from starting a parallel one.
                if (userRepository.isLoggedIn()) {
                    val job = collectJob
                    if (job == null || !job.isActive) {
                        // Without a snapshot the start is deferred; the snapshot collector below
                        // picks it up.
                        if (snapshotState.snapshot.value == null) {
                            needsRefresh = true
                        } else {
                            collectJob = startProgressSync()
                        }
                    }
                }
            }
            .launchIn(screenContext)

        // snapshot 도착 → 대기 중이던 자동화 재진입
        // needsRefresh = true일 때만 동작, false면 no-op
        snapshotState.snapshot.filterNotNull().onEach {
            if (needsRefresh) {
                needsRefresh = false
                // Loading may have ended while waiting, in which case the deferred start is
                // dropped.
                if (signals.isLoading.value) {
                    collectJob = startProgressSync()
                }
            }
        }.launchIn(screenContext)

        // 스크롤 방향 → progressState.isProgressBarHidden 갱신
        signals.events.onEach(::onScrolled).launchIn(screenContext)

        // 로그인 상태 변화 시 진행 바 전체 reset
        userRepository.stateFlow
            .map { it.sno to it.isAnonymous }
            .distinctUntilChanged()
            .drop(1)
            .onEach {
                // The Job is cancelled, not nulled; once inactive, the isLoading check accepts a
                // new start.
                collectJob?.cancel()
                needsRefresh = false
                pendingJob = null
                // Clearing lastBanner and hiding makes the next banner count as a first exposure
                // in updateGuides.
                progressState.value = CouponProgressState.Hidden
                lastBanner = null
            }
            .launchIn(screenContext)
    }

    /** 쿠폰 진행 정보를 받아 진행 바에 반영하는 자동화 코루틴을 시작 */
    private fun startProgressSync(): Job = screenContext.launch {
        // Returned to callers that store it in collectJob, which guards against concurrent syncs.
        ProgressSyncLambda(this@CouponProgressViewModel)()
    }

    /**
     * The banner has played the steps of the state [stepsId]: the state keeps its guide but no
     * longer carries them, so a banner shown again (after leaving composition) does not replay them.
     */
    fun onStepsConsumed(stepsId: Long) {
        // Matching on stepsId means a late callback for an older banner leaves a newer banner's
        // steps untouched.
        progressState.update {
            if (it is CouponProgressState.Shown && it.stepsId == stepsId) it.copy(steps = emptyList()) else it
        }
    }

    /**
     * DOWN hides the bar and any other direction shows it; Hidden states ignore scrolling.
     */
    private fun onScrolled(direction: ScrollDirection) {
        progressState.update {
            if (it is CouponProgressState.Shown) it.copy(isProgressBarHidden = direction == ScrollDirection.DOWN) else it
        }
    }

    // =========================================================================
    // updateGuides — progress 수신 시 호출
    // - 가이드가 없거나 실험 대상이 아니면 hide
    // - 진행 바 노출 조건을 만족하면 애니메이션 상태를 내보내고 lastBanner 갱신
    // =========================================================================
    suspend fun updateGuides(progress: CouponProgress): Boolean {
        // Returns true when the state was settled (hidden or shown) and false when show conditions
        // failed and nothing changed.
        val bannerGuides = progress.guides.takeIf { it.isNotEmpty() }
        if (bannerGuides == null) {
            progressState.value = CouponProgressState.Hidden
            lastBanner = null
            return true
        }

        // True whenever nothing is currently shown; the call then suspends until the delayed
        // visibility gate opens.
        val isServerRefresh = progressState.value !is CouponProgressState.Shown
        if (isServerRefresh) visibleState.first { it }

        // Logged for every non-empty progress, before the experiment check decides visibility.
        trackEvent(AnalyticsEvent.CHECK_EXP_TARGET, progress.logging, EventSourceKind.EXPERIMENT_KEY.toPair("2077"))

        // Any value other than "B", including a missing manager, hides the banner.
        val experiment = ConfigHolder.experimentManager?.getExperiment("EXP2077")?.value
        if (experiment != "B") {
            progressState.value = CouponProgressState.Hidden
            lastBanner = null
            return true
        }

        if (signals.isProgressBarHidden.value && signals.isLoading.value) {
            val animations = buildAnimations(bannerGuides, lastBanner, isServerRefresh)
            val latestGuide = bannerGuides.last()
            val seq = ++sequence
            // Keeps the current scroll-hidden flag across updates; a fresh Shown starts visible.
            val isProgressBarHidden = (progressState.value as? CouponProgressState.Shown)?.isProgressBarHidden == true
            progressState.value = CouponProgressState.Shown(latestGuide, animations, seq, isServerRefresh, isProgressBarHidden)
            trackEvent(AnalyticsEvent.DISPLAY_COUPON_BANNER, progress.logging)
            // Saved after emitting so the next call's buildAnimations compares against this guide.
            lastBanner = PreviousState(
                CouponTitleParser.parseCouponTitle(latestGuide.title),
                latestGuide.title,
                latestGuide.progressBar.end,
            )
            return true
        }

        return false
    }

    /** 이전 배너와 새 가이드를 비교해 재생할 애니메이션 단계를 만든다 */
    private fun buildAnimations(
        guides: List<CouponProgressGuide>,
        previous: PreviousState?,
        isFirstExposure: Boolean,
    ): List<CouponProgressAction> {
        // Only the last guide drives the result, except in the two-guide branch.
        val guide = guides.lastOrNull() ?: return emptyList()

        // Receives isServerRefresh; with end=40 this yields Fill(0, 40, true), while end=0 gives a
        // false flag.
        if (isFirstExposure) {
            val end = guide.progressBar.end
            return listOf(CouponProgressAction.ShowTitle(guide), CouponProgressAction.SlideUp, CouponProgressAction.Fill(0, end, end > 0))
        }

        // Two guides mean a tier completed: the first fills from its start to 100 (e.g. 70→100),
        // then the last fills from 0 (e.g. 0→20).
        if (guides.size == 2) {
            val firstGuide = guides.first()
            val start = firstGuide.progressBar.start
            val end = guide.progressBar.end
            return listOf(
                CouponProgressAction.ReplaceTitle(firstGuide),
                CouponProgressAction.Fill(start, 100, false),
                CouponProgressAction.Hold(),
                CouponProgressAction.ReplaceTitle(guide),
                CouponProgressAction.Fill(0, end, end > 0),
            )
        }

        val current = CouponTitleParser.parseCouponTitle(guide.title)
        if (previous != null) {
            val previousAmount = previous.parsed
            // With the same unit and discount percent, a higher amount than before produces no
            // steps at all.
            if (previousAmount != null && current != null &&
                previousAmount.unit == current.unit && previousAmount.discountPercent == current.discountPercent
            ) {
                if (current.amount > previousAmount.amount) return emptyList()
            } else {
                // Otherwise the percents in the titles decide: a lower percent (10 then 5)
                // suppresses, as does an equal one when only the new title parses as an amount.
                val previousNumber = CouponTitleParser.parsePercent(previous.title)
                if (previousNumber != null) {
                    val currentNumber = CouponTitleParser.parsePercent(guide.title)
                    if (currentNumber != null &&
                        (currentNumber < previousNumber ||
                            currentNumber == previousNumber && previousAmount == null && current != null)
                    ) {
                        return emptyList()
                    }
                }
            }
        }

        val progressBar = guide.progressBar
        val start = progressBar.start
        val end = progressBar.end
        // The flag is true only when the bar grows, so Fill(30, 30, false) for an unchanged bar.
        val fill = CouponProgressAction.Fill(start, end, end > start)

        // Reaching here with the same unit and percent implies the amount dropped, e.g. 3000 to
        // 2000 gives RollNumber(3000, 2000) then the fill.
        val previousAmount = previous?.parsed
        if (previousAmount != null && current != null &&
            previousAmount.unit == current.unit && previousAmount.discountPercent == current.discountPercent &&
            previousAmount.amount != current.amount
        ) {
            return listOf(CouponProgressAction.RollNumber(previousAmount.amount, current.amount), fill)
        }

        // Same title with start equal to end means nothing changed, so nothing plays.
        return if (previous?.title == guide.title) {
            if (progressBar.start == progressBar.end) emptyList() else listOf(fill)
        } else {
            listOf(CouponProgressAction.ReplaceTitle(guide), fill)
        }
    }

    /**
     * A null logging contributes no analytics entries and a null ablyOnlyLog.
     */
    private fun trackEvent(event: AnalyticsEvent, logging: Logging?, vararg params: Pair<String, Any>) {
        val tracker = screenContext.tracker
        // Map plus pairs lets params override same-named keys from logging; the screen entry is
        // appended after both.
        val properties = (logging?.analytics ?: emptyMap()) + params
        val screen = AnalyticsScreen.MARKET_RANKING
        tracker.logEvent(
            event,
            params = properties + EventSourceKind.SCREEN.toParam("TODAY"),
            ablyOnlyLog = logging?.ablyOnlyLog,
        )
    }
}
