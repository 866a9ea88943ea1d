/*
 * Base screen for ad details with a video, tying a player view and a call-to-action button
 * supplied by subclasses to AOVideoDetailViewModel. Lifecycle callbacks pause the player, resume
 * it with its sound state restored, and report the seconds played on stop. loadVideo sets up the
 * player once per URL. bindCommonAdDetail styles the button, wires it to participate, and either
 * hands its text to CallToActionTimerLoop or starts a countdown in the view model.
 * buildCountdownText turns a template and a remaining time into styled display text.
 */
package co.vellezo.offerwall.base.ui

import android.graphics.Typeface
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.style.StyleSpan
import android.view.View
import androidx.core.content.ContextCompat
import co.vellezo.offerwall.base.presenter.vellezoViewModels
import co.vellezo.offerwall.base.presenter.detail.AOVideoDetailViewModel
import co.vellezo.offerwall.base.ui.view.AOPlayerView
import co.vellezo.offerwall.base.ui.view.AOTextView
import co.vellezo.offerwall.common.view.aoSetCornerOutline
import co.vellezo.offerwall.common.view.setOnAODebounceClickListener
import co.vellezo.offerwall.model.entity.AOAdDetail
import co.vellezo.offerwall.model.enums.AOVideoOrientation

internal abstract class VideoDetailActivity : DetailBaseActivity() {

    companion object {
        /**
         * Delay used when an ad gives none. Because it is zero, no countdown is started for such
         * ads.
         */
        const val DEFAULT_DELAY = 0
    }

    /**
     * The same instance is exposed through viewModel, so the base classes and this class share one
     * view model.
     */
    private val videoDetailViewModel: AOVideoDetailViewModel by vellezoViewModels(AOVideoDetailViewModel::class)

    var ctaEnabled = false

    /** The call to action's own text, shown again once its wait is over. */
    var callToActionText: String? = null

    abstract val playerView: AOPlayerView
    abstract val ctaButton: AOTextView

    // Events of this screen carry no payload.
    override fun dispatchEvent(event: Any?) {
        event as Unit
    }

    override val viewModel: AOVideoDetailViewModel
        get() = videoDetailViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        launchOnLifecycle(this, onEntered = CouponBanner(this))
    }

    override fun onPause() {
        super.onPause()

        playerView.pausePlayback()
    }

    override fun onResume() {
        super.onResume()

        playerView.run {

            // Sound state is reapplied only once the player is prepared, but playback is started
            // either way.
            if (prepared) {
                if (isSoundOn) unmuteSound() else muteSound()
            }
            startPlayback()
        }
    }

    override fun onStop() {
        super.onStop()

        // Integer division truncates, so 12,999 ms is reported as 12 seconds.
        val totalPlayedTimeSec: Int = (playerView.totalPlayedTimeMs / 1000).toInt()
        videoDetailViewModel.trackVideoComplete(totalPlayedTimeSec)
    }

    fun loadVideo(url: String, thumbnailUrl: String, orientation: AOVideoOrientation, ratio: String, callToActionEnableDelayTime: Int) {

        // Returns early for an empty URL or one already loaded, so binding the same ad again
        // doesn't reset the player.
        if (url.isEmpty() || playerView.videoUrl == url) return
        val player = playerView

        if (orientation == AOVideoOrientation.LANDSCAPE) {
            // Only landscape videos get the rounded outline.
            player.aoSetCornerOutline(10F)
        }

        player.visibility = View.VISIBLE
        player.setAspectRatio(orientation, ratio)
        player.setUpThumbnail(thumbnailUrl)
        player.setUpVideo(url)
        player.setPlayerListener(DetailPlayerListener(this, callToActionEnableDelayTime))
    }

    fun bindCommonAdDetail(ad: AOAdDetail) {

        // The first style comes from the ad's flag. The countdown branch below may switch it to
        // disabled.
        setCtaStyle(ad.callToActionEnabled)

        // A null delay falls back to DEFAULT_DELAY, which skips the countdown.
        val delayTime: Int = ad.callToActionEnableDelayTime ?: DEFAULT_DELAY
        ctaButton.setOnAODebounceClickListener {
            videoDetailViewModel.participate()
        }

        // Ads marked for next participation or with the delay completed take their text from
        // CallToActionTimerLoop.
        if (ad.isNextParticipate || ad.isDelayCompleted) {
            launchOnLifecycle(this, onEntered = { CallToActionTimerLoop(this@VideoDetailActivity, ad)(this) })
        } else {
            // The countdown runs only for a positive delay on an ad that isn't completed. For
            // example, a delay of 5 with call to action "Install" disables the button, saves
            // "Install" for later, and shows the remain-time string formatted with 5 and
            // "Install".
            val ctaText = if (delayTime > 0 && !ad.isCompleted) {
                setCtaStyle(false)
                callToActionText = ad.callToAction
                videoDetailViewModel.startCallToActionCountdown(delayTime)
                getString(
                    R.string.ao_detail_video_remain_time_suffix,
                    delayTime,
                    ad.callToAction,
                )
            } else
                ad.callToAction
            ctaButton.text = ctaText!!
        }
    }

    fun setCtaStyle(enable: Boolean) {

        // Enabled gives on-primary text on the enable background, and disabled gives white text on
        // the disable background.
        val textColor = if (enable) ContextCompat.getColor(
            this,
            R.color.colorVellezoOnPrimary,
        ) else ContextCompat.getColor(
            this,
            R.color.ao_white,
        )

        ctaButton.setTextColor(textColor)

        if (enable) {
            ctaButton.setBackgroundResource(R.drawable.ao_detail_cta_enable_bg)
        } else {
            ctaButton.setBackgroundResource(R.drawable.ao_detail_cta_disable_bg)
        }
    }

    // Replaces the placeholder with the formatted remaining time; the text before it is bold.
    fun buildCountdownText(template: String, placeholder: String, milliSeconds: Long): SpannableString {

        // Zero time, or a template without the placeholder, returns the template unchanged and
        // unstyled.
        if (milliSeconds == 0L || !template.contains(placeholder)) {
            return SpannableString(template)
        }

        val timeText = videoDetailViewModel.getCalculatedTime(milliSeconds)

        val sentence = template.replace(placeholder, timeText)

        // indexOf finds the first occurrence of the time text. That is where the placeholder was,
        // unless the same text appears earlier in the template.
        val timeTextStartIndex = sentence.indexOf(timeText)

        if (timeTextStartIndex < 0) return SpannableString(sentence)

        val spannableString: SpannableString = SpannableString(sentence)
        // Bold runs from the start up to one character before the time text. For "Wait 00:05" the
        // time text starts at 5, so the span covers 0 to 4, "Wait", and the space stays plain.
        // Nothing is bolded when the time text opens the sentence.
        if (timeTextStartIndex > 0) {
            spannableString.setSpan(
                StyleSpan(Typeface.BOLD),
                0,
                timeTextStartIndex-1,
                Spannable.SPAN_EXCLUSIVE_INCLUSIVE,
            )
        }
        // The time text gets an explicit normal style over its exact range.
        spannableString.setSpan(
            StyleSpan(Typeface.NORMAL),
            timeTextStartIndex,
            timeTextStartIndex + timeText.length,
            Spannable.SPAN_EXCLUSIVE_INCLUSIVE,
        )

        return spannableString
    }
}
