/*
 * Shows one ad's detail on a portrait video screen. Views come from lazy getters keyed to this
 * activity, and the binding root becomes the content view in onCreate. bindAdDetail fills the
 * title, subtitle and toolbar. It starts the video only when the ad carries a URL, an orientation
 * and a ratio, then hands the ad to the shared bindCommonAdDetail. The info view gets a debounced
 * click handler built from the same ad.
 */
package co.vellezo.offerwall.base.ui.detail

import android.os.Bundle
import android.view.View

import co.vellezo.offerwall.base.ui.ActivityFinishAction
import co.vellezo.offerwall.base.ui.DetailSupportClickAction
import co.vellezo.offerwall.base.ui.VideoDetailActivity
import co.vellezo.offerwall.base.ui.PortraitVideoDetailBinder
import co.vellezo.offerwall.base.ui.PortraitVideoGroupProvider
import co.vellezo.offerwall.base.ui.PortraitVideoCtaGetter
import co.vellezo.offerwall.base.ui.PortraitNetworkErrorViewGetter
import co.vellezo.offerwall.base.ui.PortraitPlayerGetter
import co.vellezo.offerwall.base.ui.DetailInfoClickLambda
import co.vellezo.offerwall.base.ui.GetToolbarLambda
import co.vellezo.offerwall.base.ui.setMarkedText
import co.vellezo.offerwall.base.ui.view.AOBaseToolbar
import co.vellezo.offerwall.base.ui.view.AONetworkErrorView
import co.vellezo.offerwall.base.ui.view.AOPlayerView
import co.vellezo.offerwall.base.ui.view.AOTextView
import co.vellezo.offerwall.common.view.setOnAODebounceClickListener
import co.vellezo.offerwall.model.entity.AOAdDetail

import androidx.core.graphics.Insets

internal class PortraitVideoDetailActivity : VideoDetailActivity() {

    /**
     * Built on first access, which is setContentView in onCreate or an inset callback, whichever
     * comes first; the overridden views below are resolved the same lazy way.
     */
    val binding by lazy(PortraitVideoDetailBinder(this))
    private val toolbarLazy = lazy(GetToolbarLambda(this))

    /**
     * Pads the root by the system insets so that content stays clear of the system bars on every
     * side.
     */
    override fun onWindowInsetsApplied(insets: Insets) {
        binding.root.setPadding(insets.left, insets.top, insets.right, insets.bottom)
    }

    override val networkErrorView: AONetworkErrorView by lazy(PortraitNetworkErrorViewGetter(this))
    override val contentView: View by lazy(PortraitVideoGroupProvider(this))
    override val playerView: AOPlayerView by lazy(PortraitPlayerGetter(this))
    override val ctaButton: AOTextView by lazy(PortraitVideoCtaGetter(this))
    val toolbar: AOBaseToolbar get() = this.toolbarLazy.value

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
    }

    override fun bindAdDetail(ad: AOAdDetail) {
        binding.aoPortraitVideoDetailTitle.setMarkedText(ad.title)
        binding.aoPortraitVideoSubtitle.setMarkedText(ad.subtitle)

        // The toolbar always shows its support action here; back finishes through
        // ActivityFinishAction.
        toolbar.configure(
            title = ad.titleBar,
            supportVisible = true,
            onBackClick = ActivityFinishAction(this),
            onSupportClick = DetailSupportClickAction(this)
        )

        val videoUrl = ad.videoUrl
        val videoOrientation = ad.videoOrientation
        val videoRatio = ad.videoRatio

        // If any of the three video fields is null, loadVideo is skipped entirely, but the rest of
        // the screen is still bound.
        if (videoUrl != null && videoOrientation != null && videoRatio != null) {
            // A missing call-to-action delay is passed as 0.
            loadVideo(
                url = videoUrl,
                thumbnailUrl = ad.image,
                orientation = videoOrientation,
                ratio = videoRatio,
                callToActionEnableDelayTime = ad.callToActionEnableDelayTime ?: 0
            )
        }

        // Runs after the video setup, so the shared binding sees the screen with its
        // portrait-specific parts already set.
        bindCommonAdDetail(ad)

        // Rebound on every bindAdDetail call, so the listener always carries the most recently
        // bound ad.
        binding.aoPortraitVideoDetailInfo.setOnAODebounceClickListener(listener = DetailInfoClickLambda(this, ad))
    }
}
