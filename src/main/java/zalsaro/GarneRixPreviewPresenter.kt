package zalsaro

import android.app.Activity
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.compose.ui.platform.ComposeView
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.media3.common.MediaItem
import androidx.media3.exoplayer.ExoPlayer
import analytics.AnalyticsParam
import analytics3.CompositeTracker
import app.navigation.NavigationRequest

/**
 * Shows a speed auction's live broadcast as a small muted player card floating over the bottom
 * end of the today screen's container. Tapping the card logs CLICK_SPEED_AUCTION_PREVIEW and opens
 * the auction's deep link; the close button or a sideways swipe removes it. One preview at a time:
 * a new one replaces the one shown.
 */
class GarneRixPreviewPresenter(val tracker: CompositeTracker) {

    private var shown: Shown? = null

    private class Shown(
        val host: ViewGroup,
        val overlay: ComposeView,
        val player: ExoPlayer,
        val container: View,
        val layoutListener: View.OnLayoutChangeListener,
        val lifecycleOwner: LifecycleOwner?,
        val lifecycleObserver: DefaultLifecycleObserver,
    )

    fun showPreview(
        activity: Activity,
        container: View,
        broadcastSno: Long,
        title: String,
        marketName: String,
        playbackUrl: String,
        marketSno: Long?,
        deeplink: String,
    ) {
        dismiss()
        val host = activity.findViewById<ViewGroup>(android.R.id.content) ?: return
        val player = ExoPlayer.Builder(activity).build().apply {
            volume = 0f
            setMediaItem(MediaItem.fromUri(playbackUrl))
            playWhenReady = true
            prepare()
        }
        val trackingParams = mapOf<String, Any?>(AnalyticsParam.BROADCAST_SNO to broadcastSno, AnalyticsParam.MARKET_SNO to marketSno)
        val overlay = ComposeView(activity)
        overlay.setContent {
            GarneRixPreviewContent(
                title = title,
                marketName = marketName,
                player = player,
                onClick = {
                    // Logged before navigating, so the click counts even if the link fails to open.
                    tracker.trackEventWithDefaults("CLICK_SPEED_AUCTION_PREVIEW", params = trackingParams)
                    activity.startActivity(NavigationRequest.create(deeplink).toIntent(activity))
                    dismiss()
                },
                onClose = { dismiss() },
            )
        }
        host.addView(overlay, FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM or Gravity.END))
        // The card follows the container: its bottom end sits on the container's bottom end.
        val layoutListener = View.OnLayoutChangeListener { _, _, _, _, _, _, _, _, _ -> updateBounds(container, host, overlay) }
        container.addOnLayoutChangeListener(layoutListener)
        updateBounds(container, host, overlay)
        // Paused while the activity is stopped; removed with it.
        val lifecycleObserver = object : DefaultLifecycleObserver {
            override fun onStart(owner: LifecycleOwner) = player.play()
            override fun onStop(owner: LifecycleOwner) = player.pause()
            override fun onDestroy(owner: LifecycleOwner) = dismiss()
        }
        val lifecycleOwner = activity as? LifecycleOwner
        lifecycleOwner?.lifecycle?.addObserver(lifecycleObserver)
        shown = Shown(host, overlay, player, container, layoutListener, lifecycleOwner, lifecycleObserver)
    }

    /** Removes the preview shown, if any, and releases its player. */
    fun dismiss() {
        val current = shown ?: return
        shown = null
        current.container.removeOnLayoutChangeListener(current.layoutListener)
        current.lifecycleOwner?.lifecycle?.removeObserver(current.lifecycleObserver)
        current.host.removeView(current.overlay)
        current.player.release()
    }

    /** Sets the card's end and bottom margins so that it stays inside the container's bounds. */
    private fun updateBounds(container: View, host: View, overlay: View) {
        val containerLocation = IntArray(2).also { container.getLocationInWindow(it) }
        val hostLocation = IntArray(2).also { host.getLocationInWindow(it) }
        val params = overlay.layoutParams as FrameLayout.LayoutParams
        val endMargin = (hostLocation[0] + host.width) - (containerLocation[0] + container.width)
        val bottomMargin = (hostLocation[1] + host.height) - (containerLocation[1] + container.height)
        if (params.marginEnd != endMargin || params.bottomMargin != bottomMargin) {
            params.marginEnd = endMargin.coerceAtLeast(0)
            params.bottomMargin = bottomMargin.coerceAtLeast(0)
            overlay.layoutParams = params
        }
    }
}
