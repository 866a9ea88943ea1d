/*
 * Binds an AOAd to one list row, switching between a plain cta button and a two-line timerCta.
 * bindAd picks which button shows from the ad's completion state, and bindText fills the timer's
 * lower line. The click, impression, start and end callbacks update the reward text, the badge,
 * the icon and the buttons' enabled state. reset puts the row back to the plain button.
 */
package co.vellezo.offerwall.base.ui

import android.content.res.ColorStateList
import android.graphics.Color
import android.view.View
import androidx.lifecycle.LifecycleCoroutineScope
import co.vellezo.offerwall.common.utils.AOImageLoader
import co.vellezo.offerwall.common.view.aoSetCornerOutline
import co.vellezo.offerwall.model.entity.AOAd

internal class AdListItemViewHolder(
    private val binding: AoListItemBinding,
    lifeCycleScope: LifecycleCoroutineScope,
    calculatorTime: CalculatorTimeLambda
) : AdViewHolder2(binding.root, lifeCycleScope, calculatorTime) {
    /**
     * Runs once at construction, so the icon's corner outline is never reapplied while binding.
     */
    init {
        binding.icon.aoSetCornerOutline(11f)
    }

    /**
     * Restores the default button state: plain cta shown and timer hidden.
     */
    override fun reset() {
        with(binding) {
            cta.visibility = View.VISIBLE
            timerCta.visibility = View.GONE
        }
    }

    override fun bindAd(item: AOAd) {
        with(binding) {
            // A completed ad shows fixed cta text. Any other ad shows the timer with the call to
            // action on top, leaving the bottom line to bindText.
            if (item.isCompleted) {
                timerCta.visibility = View.GONE
                cta.visibility = View.VISIBLE
                cta.setText(item.callToAction)
            } else {
                cta.visibility = View.GONE
                timerCta.visibility = View.VISIBLE
                timerCta.topText = item.callToAction
            }
        }
    }

    override fun bindText(time: String) {
        with(binding) {
            // Makes the timer visible even if bindAd had hidden it for a completed ad.
            if (timerCta.visibility != View.VISIBLE) {
                timerCta.visibility = View.VISIBLE
            }
            timerCta.bottomText = time
        }
    }

    override fun setSelected(selected: Boolean) {
        binding.newLabel.visibility = if(selected) View.VISIBLE else View.GONE
    }

    override fun setLabel(subtitle: String) {
        binding.subtitle.text = subtitle
    }

    override fun setSubtitle(title: String) {
        binding.title.text = title
    }

    override fun onAdClicked(item: AOAd) {
        // The reward name is dropped from the front of the reward text
        val ctaText = item.rewardText.removePrefix(item.rewardName + " ")
        with(binding) {
            cta.visibility = View.VISIBLE
            timerCta.visibility = View.GONE
            cta.setText(ctaText)
        }
    }

    override fun onAdImpression(item: AOAd) {
        with(binding.badge) {
            val badge = item.highlightBadge
            // A missing badge hides the view and returns before any color is parsed. A color
            // string that Color.parseColor cannot read makes it throw.
            visibility = if(badge != null) View.VISIBLE else View.GONE
            if(badge == null) return
            text = badge.text
            val color = Color.parseColor(badge.color)
            val colorState = ColorStateList.valueOf(color)
            setTextColor(color)
            backgroundTintList = colorState
        }
    }

    override fun onAdStarted(item: AOAd) {
        // Loads the icon asynchronously and shows the list placeholder drawable until the image
        // arrives.
        AOImageLoader.downloadFileAsync(
            item.iconImage, binding.icon, R.drawable.ao_ic_list_placeholder
        )
    }

    override fun onAdEnded(item: AOAd) {
        // A disabled ad waiting for its next participation or delayed completion disables the timer button instead
        if (item.callToActionEnabled || (!item.isNextParticipate && !item.isDelayCompleted)) binding.cta.setButtonEnabled(item.callToActionEnabled)
        else binding.timerCta.setButtonEnabled(false)
    }
}
