/*
 * Feed-style ad card that shows a thumbnail with rounded top corners, an optional colored badge
 * and a reward area. The reward area is either one button or a two-line button. bindAd, onAdEnded,
 * onAdClicked and bindText switch between the two. The choice depends on completion state and on
 * whether rewardText begins with rewardName.
 */
package co.vellezo.offerwall.base.ui

import android.content.res.ColorStateList
import android.graphics.Color
import android.view.View

import androidx.lifecycle.LifecycleCoroutineScope

import co.vellezo.offerwall.common.utils.AOImageLoader
import co.vellezo.offerwall.common.view.aoSetTopCornerOutline
import co.vellezo.offerwall.model.entity.AOAd

internal class FeedItemViewHolder(
    private val binding: AoFeedItemBinding,
    lifeCycleScope: LifecycleCoroutineScope,
    calculatorTime: CalculatorTimeLambda
) : AdViewHolder2(binding.root, lifeCycleScope, calculatorTime) {

    init {
        val radius = itemView.context.resources.getDimension(R.dimen.ao_feed_radius)
        // Only the top corners are rounded, which leaves the thumbnail's bottom edge square
        // against the text below.
        binding.aoThumbImage.aoSetTopCornerOutline(radius)
    }

    // region : Overriding View Functions
    override fun reset() { }

    override fun setLabel(adLable: String) {
        binding.labelTextView.text = adLable
    }

    override fun setSubtitle(subtitle: String) {
        binding.subtitleTextView.text = subtitle
    }

    override fun onAdStarted(item: AOAd) {
        AOImageLoader.downloadFileAsync(
            item.thumbImage, binding.aoThumbImage
        )
    }

    override fun onAdEnded(item: AOAd) {
        // For example, rewardName "Coins" and rewardText "Coins 100" give the two-line button,
        // with top text "Coins" and bottom text "100". Any other rewardText shows the single
        // button.
        val startsWithRewardName = item.rewardText.startsWith(item.rewardName)

        if (startsWithRewardName) {
            binding.aoFeedReward.apply {
                visibility = View.GONE
            }

            binding.aoFeedRewardTwoLine.apply {
                visibility = View.VISIBLE
                setButtonEnabled(true)
                topText = item.rewardName
                // The prefix includes the trailing space, so rewardText exactly "Coins" is left
                // unchanged as "Coins".
                bottomText = item.rewardText.removePrefix("${item.rewardName} ")

                labelPosition = LabelPosition.LabelBottom
                applyTextStyles()
            }
        } else {
            binding.aoFeedRewardTwoLine.apply {
                visibility = View.GONE
            }

            binding.aoFeedReward.apply {
                visibility = View.VISIBLE
                isEnabled = true
                text = item.rewardText
            }
        }
    }

    override fun setSelected(selected: Boolean) {
        binding.aoFeedNew.visibility = if (selected) View.VISIBLE else View.GONE
    }

    override fun onAdClicked(item: AOAd) {
        val completeText = item.rewardText
        val rewardName = item.rewardName
        val startsWithRewardName = completeText.startsWith(rewardName)

        // Only visibility changes here, using the same prefix test as onAdEnded, and the texts
        // stay as they were.
        binding.aoFeedReward.visibility = if (!startsWithRewardName) View.VISIBLE else View.GONE
        binding.aoFeedRewardTwoLine.visibility = if (startsWithRewardName) View.VISIBLE else View.GONE
    }

    override fun onAdImpression(item: AOAd) {
        val highlightBadge = item.highlightBadge
        binding.highlightBadge.visibility = if (highlightBadge != null) View.VISIBLE else View.GONE
        // A null badge hides the view and skips the text and color.
        if (highlightBadge == null) return

        binding.highlightBadge.text = highlightBadge.text
        // Color.parseColor throws IllegalArgumentException if the badge color string cannot be
        // parsed.
        binding.highlightBadge.backgroundTintList = ColorStateList.valueOf(Color.parseColor(highlightBadge.color))
    }

    override fun bindText(time: String) {
        binding.aoFeedRewardTwoLine.apply {
            // Forces the two-line button visible even when bindAd or onAdEnded had hidden it, then
            // writes the time into the bottom line.
            if (visibility != View.VISIBLE) {
                visibility = View.VISIBLE
            }

            bottomText = time
        }
    }

    override fun bindAd(item: AOAd) {
        // A completed ad shows a disabled single button with the call to action. Otherwise the
        // disabled two-line button is shown with the call to action on top.
        if (item.isCompleted) {
            binding.aoFeedRewardTwoLine.apply {
                visibility = View.GONE
            }

            binding.aoFeedReward.apply {
                visibility = View.VISIBLE
                text = item.callToAction
                isEnabled = false
            }
        } else {
            binding.aoFeedReward.apply {
                visibility = View.GONE
            }

            binding.aoFeedRewardTwoLine.apply {
                visibility = View.VISIBLE
                setButtonEnabled(false)
                topText = item.callToAction
                labelPosition = LabelPosition.LabelTop
                applyTextStyles()
            }
        }
    }
    // endregion
}
