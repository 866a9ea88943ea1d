/*
 * Binds one AOAd into an AoBrandListItemBinding row by overriding the hooks of AdViewHolder2. It
 * passes the row's root view, the lifecycle scope and the time calculator up to that superclass.
 * Each override writes one item field or state into one view. The time label is hidden by reset
 * and shown again by bindText.
 */
package co.vellezo.offerwall.base.ui

import android.view.View

import androidx.lifecycle.LifecycleCoroutineScope

import co.vellezo.offerwall.common.utils.AOImageLoader
import co.vellezo.offerwall.common.view.aoSetCornerOutline
import co.vellezo.offerwall.model.entity.AOAd

internal class AdViewHolder(private val binding: AoBrandListItemBinding, lifeCycleScope: LifecycleCoroutineScope, calculatorTime: CalculatorTimeLambda
) : AdViewHolder2(binding.root, lifeCycleScope, calculatorTime) {

    init {
        // Rounds the icon's corners once, when the holder is created. Recycled holders keep the
        // same outline, so it is not applied again on each bind.
        aoSetCornerOutline(binding.aoBrandListIcon, 11f)
    }

    override fun bindAd(item: AOAd) {
        binding.actionText.text = item.callToAction
    }

    override fun bindText(time: String) {
        binding.aoBrandListTime.apply {
            // The check skips a visibility write when the label is already showing.
            if (this.visibility != View.VISIBLE) this.visibility = View.VISIBLE
            this.text = time
        }
    }

    override fun setSelected(selected: Boolean) {
        // An unselected row's badge is GONE, so it takes no space.
        binding.aoBrandListNew.visibility = if (selected) View.VISIBLE else View.GONE
    }

    override fun setSubtitle(subtitle: String) {
        binding.subtitleText.text = subtitle
    }

    override fun onAdClicked(item: AOAd) {
        // Strips the reward name and a space from the front of the reward text. For example,
        // rewardName "Points" and rewardText "Points 100" give "100". Text that does not start
        // with that prefix is shown unchanged.
        binding.actionText.text = item.rewardText.removePrefix("${item.rewardName} ")
    }

    override fun onAdEnded(item: AOAd) {
        binding.actionButton.isEnabled = item.callToActionEnabled
    }

    override fun onAdStarted(item: AOAd) {
        // Loads the wide icon when it is set and not blank, otherwise the thumbnail.
        AOImageLoader.downloadFileAsync(item.wideIconImage?.ifBlank { null } ?: item.thumbImage, binding.aoBrandListIcon)
    }

    override fun onAdImpression(item: AOAd) {

    }

    override fun setLabel(title: String) {
        binding.labelText.text = title
    }

    override fun reset() {
        // Hides the time label until the next bindText makes it visible again.
        binding.aoBrandListTime.visibility = View.GONE
    }
}
