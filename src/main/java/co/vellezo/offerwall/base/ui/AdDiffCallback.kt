/*
 * DiffUtil item callback for the offer list, which mixes ad rows (AOAd) with footer rows
 * (AOFooter). It decides which rows stay in place and which are rebound when a new list is
 * submitted.
 */
package co.vellezo.offerwall.base.ui

import androidx.recyclerview.widget.DiffUtil

import co.vellezo.offerwall.model.entity.AOAd
import co.vellezo.offerwall.model.entity.AOAds
import co.vellezo.offerwall.model.entity.AOFooter

/**
 * AdDiffCallback
 * - 목록 변경 적용
 */

internal object AdDiffCallback : DiffUtil.ItemCallback<AOAds>() {

    /**
     * Rows of different kinds never match. Any two footers count as equal, so a footer is never
     * rebound.
     */
    override fun areContentsTheSame(oldItem: AOAds, newItem: AOAds): Boolean {
        return when {
            oldItem is AOAd && newItem is AOAd -> {
                // Ads compare through AOAd's own equals, so any field that equals checks will
                // trigger a rebind when it changes.
                oldItem == newItem
            }
            oldItem is AOFooter && newItem is AOFooter -> {
                true
            }
            else -> {
                false
            }
        }
    }

    override fun areItemsTheSame(oldItem: AOAds, newItem: AOAds): Boolean {
        return when {
            // An ad keeps its identity through its id, even when other fields change. DiffUtil
            // then rebinds the row in place instead of removing and reinserting it.
            oldItem is AOAd && newItem is AOAd -> oldItem.id == newItem.id
            oldItem is AOFooter && newItem is AOFooter -> true
            else -> false
        }
    }

}
