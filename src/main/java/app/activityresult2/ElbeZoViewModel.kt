/*
 * Drives a list of ElbeZo broadcasts. update loads the list from the repository into
 * broadcastState, which getBroadcastFlow exposes read-only. The click handlers record analytics
 * and emit navigation or dialog events through screenContext. clickBroadcast checks the status and
 * login, then asks for confirmation before an unsubscribe, and runs the change through
 * subscribeBroadcast. That step keys on subscribedSnoState so each broadcast has at most one
 * change running. displayedSnos limits display tracking to once per broadcast between reloads.
 */
package app.activityresult2

import analytics.AnalyticsEvent
import analytics.AnalyticsParam
import app.intent.action.IntentAction
import app.json.JsonUtils
import logging.ErrorLogger
import app.navigation.DialogEvent
import app.navigation.NavigationEvent
import app.navigation.NavigationRequest
import app.navigation.UiEvent
import app.navigation2.marketHomeRoute
import app.notification.NotificationChannelManager
import app.repository.BannerRepository2
import com.meltatec.feature.ably.domain.dto.garnerix.ElbeZo
import com.meltatec.feature.ably.domain.dto.garnerix.ElbeZoStatus
import com.garlatec.android.datasource.util.ResponseKnownException
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.getAndUpdate
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import screen.ScreenContext
import user.UserSession
import java.net.URLEncoder

/**
 * The dependencies are public so that helpers such as ActivityResultListener can reach
 * screenContext, notificationHelper and update.
 */
class ElbeZoViewModel(
    val screenContext: ScreenContext,
    val garneRixRepository: BannerRepository2,
    val userRepository: UserSession,
    val notificationHelper: NotificationChannelManager,
    ) : ElbeZoHandler {

    /**
     * Holds the latest load, so that the next update can cancel it and a slower earlier response
     * cannot overwrite a newer list.
     */
    var updateJob: Job? = null

    /**
     * Starts empty, and stays empty until the first load succeeds or after a load fails.
     */
    val broadcastState = MutableStateFlow<List<ElbeZo>>(emptyList())
    private val broadcastFlow: StateFlow<List<ElbeZo>> = broadcastState.asStateFlow()

    // Broadcast numbers whose subscription change is still running.
    val subscribedSnoState = MutableStateFlow<Set<Long>>(emptySet())

    // Broadcast numbers already reported as displayed since the last reload.
    val displayedSnos = LinkedHashSet<Long>()

    override fun getBroadcastFlow(): StateFlow<List<ElbeZo>> = broadcastFlow

    override fun update() {
        updateJob?.cancel()
        updateJob = screenContext.launch {
            // Clearing here makes every broadcast report its display again after a reload.
            displayedSnos.clear()
            broadcastState.value = try {
                // Entries with a null status are dropped, so three results with one null status
                // leave two items.
                garneRixRepository.saveBanner().results.filter { broadcast ->
                    broadcast.status != null
                }
            } catch (error: CancellationException) {
                // Rethrown so that a load cancelled by a newer update ends quietly, rather than
                // being logged and writing an empty list.
                throw error
            } catch (error: Exception) {
                // Any other failure is logged and replaces the list with an empty one.
                ErrorLogger.instance.log(error)
                emptyList()
            }
        }
    }

    override fun openGarneRixMore() {
        screenContext.tracker.trackEvent(AnalyticsEvent.CLICK_SPEED_AUCTION_MORE)
        val extras = mapOf(
            "entry" to "favorite_market",
        )
        // The extras JSON is URL-encoded as a query value, so an object like
        // {"entry":"favorite_market"} is sent as %7B%22entry%22%3A%22favorite_market%22%7D.
        screenContext.emit(
                NavigationRequest.fromDeeplink(
                    "ably://react/App?screen=GarneRix&extras=${
                        URLEncoder.encode(
                            JsonUtils.toJson(extras),
                            Charsets.UTF_8.name()
                        )
                    }"
                )
        )
    }

    override fun openLiveBroadcast(
        broadcast: ElbeZo,
        index: Int,
    ) {
        screenContext.tracker.trackEvent(
            AnalyticsEvent.CLICK_LIVE_BROADCAST,
            params = buildBroadcastParams(
                broadcast = broadcast,
                index = index,
            ),
        )
        // live_sno is added so the target screen receives this broadcast's number.
        val extras = mapOf(
            "live_sno" to broadcast.broadcastSno,
            "entry" to "favorite_market",
        )
        screenContext.emit(
                NavigationRequest.fromDeeplink(
                    "ably://react/App?screen=GarneRix&extras=${
                        URLEncoder.encode(
                            JsonUtils.toJson(extras),
                            Charsets.UTF_8.name()
                        )
                    }"
                )
        )
    }

    override fun displayBroadcast(
        broadcast: ElbeZo,
        index: Int,
    ) {
        // add returns false when the number is already present, so repeated displays only track
        // the first index seen until the next update clears the set.
        val shouldTrack = displayedSnos.add(broadcast.broadcastSno)
        if (!shouldTrack) {
            return
        }

        screenContext.tracker.trackEvent(
            AnalyticsEvent.DISPLAY_LIVE_BROADCAST,
            params = buildBroadcastParams(
                broadcast = broadcast,
                index = index,
            ),
        )
    }

    override fun openMarket(broadcast: ElbeZo) {
        // The second argument to marketHomeRoute is passed as null here.
        screenContext.emit(
            NavigationRequest.marketHomeRoute(broadcast.marketSno, null)
        )
    }

    override fun clickBroadcast(broadcast: ElbeZo) {
        // Only scheduled broadcasts can toggle notifications; other statuses ignore the click.
        if (broadcast.status != ElbeZoStatus.SCHEDULED) {
            return
        }
        // A tap is ignored while a change for this broadcast number is still running.
        if (broadcast.broadcastSno in subscribedSnoState.value) {
            return
        }

        // Tracked before the login check, so taps from signed-out users are counted too.
        screenContext.tracker.trackEvent(
            AnalyticsEvent.CLICK_LIVE_BROADCAST_NOTIFICATION_BUTTON,
            params = buildSubscriptionParams(broadcast),
        )

        if (userRepository.isLoggedIn()) {
            // Turning off needs confirmation, and only a positive dialog result starts
            // unsubscribeBroadcast.
            if (broadcast.isSubscribed) {
                screenContext.emit(
                    DialogEvent.AlertDialogEvent(
                    title = "알림 받기를 끄시겠어요?",
                    message = "알림 받기를 취소하면 실시간 라이브 경매를 놓칠 수 있어요.",
                    positiveText = "알림 끄기",
                    negativeText = "알림 유지하기",
                    onResult = { confirmed -> if (confirmed) unsubscribeBroadcast(broadcast) }
                ))
                return
            }
            // SubscribeBroadcastLambda, built from this view model and the broadcast, runs under
            // the per-number guard.
            subscribeBroadcast(
                broadcastSno = broadcast.broadcastSno,
                onSubscribeSuccess = {
                    SubscribeBroadcastLambda(this, broadcast)()
                }
            )
        } else {

            // Signed-out users are sent to sign-in with ActivityResultListener as the callback; no
            // subscription is started here.
            screenContext.emit(
                NavigationRequest(action = IntentAction.Sign,
                    callback = ActivityResultListener(this))
            )


        }
    }

    private fun unsubscribeBroadcast(broadcast: ElbeZo) {
        // Shares the same guard as subscribing, so a subscribe and an unsubscribe for one number
        // cannot overlap.
        subscribeBroadcast(
            broadcastSno = broadcast.broadcastSno,
            onSubscribeSuccess = {
                UnsubscribeBroadcastLambda(this, broadcast)()
            }
        )
    }

    /** The device's notification settings; the list reloads once the user is back. */
    fun openNotificationSettings() {
        screenContext.launch {
            screenContext.runEffect(NavigationEvent.NotificationPermission.PermissionRequest3(notificationHelper::areNotificationsEnabled2))
            // Reached only after runEffect returns in this coroutine.
            update()
        }
    }

    // Runs the action once per broadcast at a time; the number stays in subscribedSnoState until it ends.
    private fun subscribeBroadcast(
          broadcastSno: Long,
          onSubscribeSuccess: suspend () -> Unit,
          ) {
          // getAndUpdate adds the number atomically and returns the previous set. With {7}
          // running, tapping 7 sees 7 in the previous set and returns, while tapping 9 makes the
          // state {7, 9} and launches.
          val runningSnos = subscribedSnoState.getAndUpdate { snos -> snos + broadcastSno }
          if (broadcastSno in runningSnos) {
              return
          }
          screenContext.launch {
                try {
                    onSubscribeSuccess()
                } finally {
                    // Removed in finally, so failure or cancellation also frees the broadcast for
                    // the next tap.
                    subscribedSnoState.update { snos -> snos - broadcastSno }
                }
            }
        }

    internal fun trackNotificationResult(
        broadcast: ElbeZo,
        errorCode: String?,
        isDeviceNotificationEnabled: Boolean?,
    ) {
        // A null errorCode gives RESULT_TYPE SUCCESS, and the filter drops every null entry;
        // errorCode "E" with an unknown device setting keeps only ERROR_CODE.
        val resultParams = mapOf(
            AnalyticsParam.RESULT_TYPE.pair(if (errorCode == null) "SUCCESS" else null),
            AnalyticsParam.ERROR_CODE.pair(errorCode),
            AnalyticsParam.IS_DEVICE_NOTIFICATION_ENABLED.pair(isDeviceNotificationEnabled),
        ).filterValues { value -> value != null }
        // The event is COMPLETE without an errorCode and FAIL with one, and the result entries are
        // added after the subscription params.
        screenContext.tracker.trackEvent(
            if (errorCode == null) {
                AnalyticsEvent.COMPLETE_LIVE_BROADCAST_NOTIFICATION
            } else {
                AnalyticsEvent.FAIL_LIVE_BROADCAST_NOTIFICATION
            },
            params = buildSubscriptionParams(broadcast) + resultParams,
        )
    }

    internal fun handleSubscribeError(
        throwable: Exception,
        message: String?,
    ) {
        // A code is read only from a ResponseKnownException; any other exception falls through to
        // the toast.
        val code = (throwable as? ResponseKnownException)?.detail?.code
        // A broadcast that already went live is no longer subscribable, so the list is reloaded instead.
        if (code == "BROADCAST_ALREADY_STARTED") {
            update()
            return
        }
        // The toast uses the given message as is, even when it is null.
        screenContext.emit(UiEvent.ToastEffect(text = message))
    }

    private fun buildBroadcastParams(
        broadcast: ElbeZo,
        index: Int,
    ) = mapOf(
        AnalyticsParam.BROADCAST_SNO.pair(broadcast.broadcastSno.toString()),
        AnalyticsParam.MARKET_SNO.pair(broadcast.marketSno.toString()),
        AnalyticsParam.LIST_ID.pair("speed_auction_live_list"),
        AnalyticsParam.LIST_INDEX.pair(index),
        AnalyticsParam.BROADCAST_STATUS.pair(broadcast.status?.name),
    )

    private fun buildSubscriptionParams(broadcast: ElbeZo) = mapOf(
        AnalyticsParam.BROADCAST_SNO.pair(broadcast.broadcastSno.toString()),
        AnalyticsParam.MARKET_SNO.pair(broadcast.marketSno.toString()),
        AnalyticsParam.SUBSCRIPTION_TYPE.pair(if (broadcast.isSubscribed) "UNSUBSCRIBE" else "SUBSCRIBE"),
    )

}
