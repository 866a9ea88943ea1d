/*
 * Renders a list of ads followed by a footer in a RecyclerView, choosing each row's layout from
 * the configured list type and the brandLayout flag. getItemViewType turns an item into a number,
 * and onCreateViewHolder inflates the matching binding and wires row clicks back through
 * notifyAdClick to onAdClick. onBindViewHolder fills AdViewHolder2 holders and may start a
 * coroutine job that rebinds the ad every second. That job is cancelled on every rebind and on
 * recycle, so a holder runs at most one loop at a time.
 */
package co.vellezo.offerwall.base.ui

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.lifecycle.LifecycleCoroutineScope
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import co.vellezo.offerwall.Vellezo
import co.vellezo.offerwall.VellezoListType
import co.vellezo.offerwall.common.ext.aoFromHtml
import co.vellezo.offerwall.model.entity.AOAd
import co.vellezo.offerwall.model.entity.AOAds
import co.vellezo.offerwall.model.entity.AOFooter

import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

/**
 * Every holder this adapter creates shares these values: ad holders get the scope and
 * calculatorTime, brandLayout only matters for the LIST type, and AdDiffCallback decides how
 * submitted lists are diffed.
 */
internal class AdListAdapter(
    private val lifeCycleScope: LifecycleCoroutineScope,
    private val calculatorTime: CalculatorTimeLambda,
    val onFooterClick: () -> Unit,
    private val onAdClick: (AOAd) -> Unit,
    private val brandLayout: Boolean
) : ListAdapter<AOAds, RecyclerView.ViewHolder>(AdDiffCallback) {
    /**
     * Vellezo.config.listType is read on every call, so the type follows the current config. For
     * example, LIST with brandLayout true gives 2, and a footer gives 3 whatever the config. These
     * numbers must match the branches in onCreateViewHolder.
     */
    override fun getItemViewType(position: Int): Int = when (val item = getItem(position)) {
        is AOAd -> when (Vellezo.config.listType) {
            VellezoListType.LIST -> if (brandLayout) {
                2
            } else {
                1
            }
            VellezoListType.FEED -> 0
        }
        AOFooter -> 3
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // Each ad holder reports a position back through notifyAdClick, so the item is looked up
        // when the click happens rather than captured when the holder is created.
        return when (viewType) {
            0 -> {
                val itemBinding = AoFeedItemBinding.inflate(inflater, parent, false)
                FeedItemViewHolder(itemBinding, lifeCycleScope, calculatorTime).also { holder ->
                    holder.setOnItemClickListener { position ->
                        notifyAdClick(position)
                    }
                }
            }
            1 -> {
                val itemBinding = AoListItemBinding.inflate(inflater, parent, false)
                AdListItemViewHolder(itemBinding, lifeCycleScope, calculatorTime).also { holder ->
                    holder.setOnItemClickListener { position ->
                        notifyAdClick(position)
                    }
                }
            }
            2 -> {
                val itemBinding = AoBrandListItemBinding.inflate(inflater, parent, false)
                AdViewHolder(itemBinding, lifeCycleScope, calculatorTime).also { holder ->
                    holder.setOnItemClickListener { position ->
                        notifyAdClick(position)
                    }
                }
            }
            3 -> {
                val itemBinding = AoFooterItemBinding.inflate(inflater, parent, false)
                FooterViewHolder(itemBinding, InvokeCallbackLambda(this))
            }
            else -> {
                // Reached only if getItemViewType returns a number that none of the branches above
                // handles.
                throw IllegalArgumentException("Unknown view type: $viewType")
            }
        }
    }

    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        super.onViewRecycled(holder)
        // Only AdViewHolder2 holders carry a job here. Cancelling it stops the per-second
        // rebinding once the view is recycled.
        when (holder) {
            is AdViewHolder2 -> {
                holder.job?.cancel()
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position)
        when (holder) {
            is AdViewHolder2 -> {
                // The cast assumes only ad items reach an AdViewHolder2 holder; a footer bound
                // here would throw ClassCastException.
                val ad = item as AOAd
                // A reused holder may still run the job from its previous ad, and cancelling it
                // first keeps at most one loop per holder.
                holder.job?.cancel()
                holder.onAdStarted(ad)
                holder.reset()
                holder.setSubtitle(ad.title.aoFromHtml().toString())
                holder.setLabel(ad.subtitleWithoutReward.aoFromHtml().toString())
                holder.setSelected(ad.isNewBadge)
                holder.onAdEnded(ad)
                holder.onAdImpression(ad)
                // When callToActionEnabled is true, the holder gets onAdClicked and neither bindAd
                // nor the timer job.
                if (ad.callToActionEnabled) {
                    holder.onAdClicked(ad)
                } else {
                    holder.bindAd(ad)
                    if (ad.isNextParticipate || ad.isDelayCompleted) {
                        // keeps the pending ad's state up to date while the holder shows it
                        holder.job = holder.lifeCycleScope.launch {
                            // The first rebind comes one second after binding and then one each
                            // second, so about 3 rebinds happen by 3.5 s. The loop ends when the
                            // job is cancelled or lifeCycleScope ends.
                            while (isActive) {
                                delay(1000L)
                                holder.bindAd(ad)
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Widened to public so callers outside the adapter can read items; getAd returns the same
     * value.
     */
    public override fun getItem(position: Int): AOAds = super.getItem(position)

    /**
     * Footer positions are ignored, so onAdClick only ever receives an AOAd. A stale position
     * outside the current list makes getItem throw.
     */
    fun notifyAdClick(position: Int) {
        val ad = getItem(position)
        if (ad is AOAd) {
            onAdClick(ad)
        }
    }

    fun getAd(position: Int): AOAds {
        return getItem(position)
    }
}
