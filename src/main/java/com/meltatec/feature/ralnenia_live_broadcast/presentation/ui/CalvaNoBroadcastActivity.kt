/*
 * Hosts the live broadcast screen. It keeps the display awake in an edge-to-edge layout, renders
 * Compose content, and turns back presses into events for the broadcast view model. Both view
 * models are created lazily, and the coupon one is bound to a coupon effect handler. onStart and
 * onStop read the current campaign state. While a campaign is ready and LIVE, leaving the screen
 * logs a pause and posts a high-priority notification that reopens this activity, and returning
 * logs a resume and clears that notification.
 */
package com.meltatec.feature.ralnenia_live_broadcast.presentation.ui

import android.app.PendingIntent
import android.content.Intent
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.view.WindowManager
import androidx.activity.OnBackPressedCallback
import androidx.activity.SystemBarStyle
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import androidx.activity.viewModels
import androidx.core.app.NotificationCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import analytics.AnalyticsEvent
import analytics.AnalyticsParam as AnalyticsKey
import analytics.AnalyticsScreen
import live.ui.CampaignSnoProvider
import live.ui.EffectHandler as CouponEffectHandler
import live.ui.LiveBroadcastActivityBase
import broadcast.NotificationManagerProvider
import broadcast.findBroadcastChannel
import com.meltatec.feature.ralnenia_live.domain.entity.CalvaNoStatus
import com.garlatec.android.R
import app.ui2.AppProviders as Providers
import app.effect3.EffectHandlerScope
import app.effect3.NoOpStateCallback
import livebroadcast.BackPressedEvent
import app.livebroadcast.CampaignState
import livebroadcast.CalvaNoBroadcastCouponViewModel
import app.livebroadcast.LiveBroadcastViewModel as CalvaNoBroadcastViewModel
import app.dialog.actions.NotificationChannels
class CalvaNoBroadcastActivity : LiveBroadcastActivityBase() {

    private val viewModelLazy = bindViewModel(viewModels<CalvaNoBroadcastViewModel>(), NoOpStateCallback())

    val couponViewModel = EffectHandlerScope.lazyProcess(
        viewModels<CalvaNoBroadcastCouponViewModel>(),
        CouponEffectHandler(this),
        this
    )

    private val notificationManagerLazy = lazy(NotificationManagerProvider(this))

    private val campaignSnoLazy = lazy(CampaignSnoProvider(this))

    /**
     * Because it is enabled from the start, this callback consumes every back press, so back never
     * finishes the activity by default. What happens is left to the view model's handling of
     * BackPressedEvent.
     */
    private val onBackPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            viewModel.dispatch(BackPressedEvent())
        }
    }

    /**
     * Resolves the lazily bound view model on first read. Each lifecycle method and the back
     * callback go through this getter.
     */
    val viewModel: CalvaNoBroadcastViewModel
        get() = viewModelLazy.value

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Stops the screen from sleeping while this window is visible.
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        enableEdgeToEdge(SystemBarStyle.dark(Color.TRANSPARENT), SystemBarStyle.dark(Color.TRANSPARENT))
        val insetsController = WindowInsetsControllerCompat(window, window.decorView)
        // Navigation bars stay hidden, and a swipe shows them only briefly.
        insetsController.hide(WindowInsetsCompat.Type.navigationBars())
        insetsController.systemBarsBehavior = WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
        onBackPressedDispatcher.addCallback(this, onBackPressedCallback)

        // The last argument tells the tracker whether the activity is being restored from saved
        // state.
        viewModel.screenContext.tracker.trackScreen(this@CalvaNoBroadcastActivity, AnalyticsScreen.RALNENIA_LIVE_BROADCAST, savedInstanceState != null)

        setContent {
            Providers {
                BroadcastScreenContent(this@CalvaNoBroadcastActivity)()
            }
        }
    }

    override fun onStart() {
        super.onStart()
        val notificationManager = notificationManagerLazy.value
        // Clears any leave-screen notification posted by onStop under the same id. This runs
        // whatever the campaign state is.
        notificationManager.cancel(10001)

        val state = viewModel.campaignStateFlow.value
        // Resume is tracked only for a ready campaign whose liveStatus is LIVE. Any other state
        // logs nothing.
        if (state is CampaignState.ReadyState && state.campaign.liveStatus == CalvaNoStatus.LIVE) {
            val viewModel = viewModel
            viewModel.screenContext.tracker.trackEvent(
                AnalyticsEvent.RESUME_BROADCAST,
                params = mapOf(AnalyticsKey.CAMPAIGN_SNO.of(viewModel.campaignSno.toString()))
            )
        }
    }

    override fun onStop() {
        super.onStop()
        val state = viewModel.campaignStateFlow.value
        // Uses the same gate as onStart. Only a ready, LIVE campaign logs the pause and gets the
        // notification.
        if (state is CampaignState.ReadyState && state.campaign.liveStatus == CalvaNoStatus.LIVE) {
            val viewModel = viewModel
            viewModel.screenContext.tracker.trackEvent(
                AnalyticsEvent.PAUSE_BROADCAST,
                params = mapOf(AnalyticsKey.CAMPAIGN_SNO.of(viewModel.campaignSno.toString()))
            )

            val notificationManager = notificationManagerLazy.value
            // Notification channels exist only from Android O. The channel is created once, when
            // it is missing, before the notification is built below.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && notificationManager.findBroadcastChannel() == null) {
                notificationManager.createNotificationChannel(NotificationChannels.createLiveBroadcastChannel())
            }

            // Reminds the host that the broadcast may end unless they return to the screen.
            val intent = Intent(this, CalvaNoBroadcastActivity::class.java).apply {
                // Carries the value from CampaignSnoProvider under the campaign_sno extra.
                putExtra("campaign_sno", campaignSnoLazy.value)
                // With CLEAR_TOP and SINGLE_TOP, an existing instance in the task receives the
                // intent in onNewIntent, and activities above it are cleared, instead of a second
                // copy being stacked.
                flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
            }
            // Request code 0 with FLAG_UPDATE_CURRENT reuses one PendingIntent and refreshes its
            // extras on each stop. FLAG_IMMUTABLE stops other apps from filling in the intent.
            val pendingIntent = PendingIntent.getActivity(
                this,
                0,
                intent,
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
            )

            // Auto-cancel dismisses the notification once it is tapped. The big-text style repeats
            // the content text so the full message shows when expanded.
            val notification = NotificationCompat.Builder(this, "RALNENIA_LIVE_BROADCAST")
                .setSmallIcon(R.drawable.ic_notification)
                .setContentTitle("\ubc29\uc1a1 \ud654\uba74\uc744 \ubc97\uc5b4\ub098\uc168\uc5b4\uc694")
                .setContentText("\uc9c0\uae08 \ubc14\ub85c \ub3cc\uc544\uac00\uc9c0 \uc54a\uc73c\uba74 \ubc29\uc1a1\uc774 \uace7 \uc885\ub8cc\ub420 \uc218 \uc788\uc5b4\uc694")
                .setStyle(
                    NotificationCompat.BigTextStyle()
                        .bigText("\uc9c0\uae08 \ubc14\ub85c \ub3cc\uc544\uac00\uc9c0 \uc54a\uc73c\uba74 \ubc29\uc1a1\uc774 \uace7 \uc885\ub8cc\ub420 \uc218 \uc788\uc5b4\uc694")
                )
                .setPriority(NotificationCompat.PRIORITY_HIGH)
                .setAutoCancel(true)
                .setContentIntent(pendingIntent)
                .build()
            // Id 10001 matches the cancel in onStart, and posting it again replaces the earlier
            // notification.
            notificationManager.notify(10001, notification)
        }
    }
}
