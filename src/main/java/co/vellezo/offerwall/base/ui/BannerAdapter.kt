/*
 * Feeds a RecyclerView from the banners list. When the list holds two or more banners, it loops
 * them endlessly by reporting Integer.MAX_VALUE items and mapping each position to an index with
 * rem. getItemViewType picks a layout by banner kind, onCreateViewHolder inflates the matching
 * holder and gives it a BannerSelectedHandler built on this adapter, and onBindViewHolder loads
 * images and text into it. An empty list gives zero items, and callers fill banners and notify the
 * adapter themselves.
 */
package co.vellezo.offerwall.base.ui

import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import co.vellezo.offerwall.common.utils.AOImageLoader
import co.vellezo.offerwall.model.entity.AOBanner

internal class BannerAdapter(
    val listener: ((Int, AOBanner) -> Unit)?,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    val banners = arrayListOf<AOBanner>()

    // 배너가 여러 개면 무한 스크롤을 위해 최대 개수를 반환
    override fun getItemCount() = if (banners.size <= 1) banners.size else Integer.MAX_VALUE

    /**
     * With three banners, positions 1 and 4 both map to index 1, so ids repeat in a cycle.
     */
    override fun getItemId(position: Int) =
        banners[if (banners.size <= 1) 0 else position.rem(banners.size)].id.toLong()

    override fun getItemViewType(position: Int): Int {
        // Image banners get 0x01 and Ad banners 0x00, and onCreateViewHolder must use the same
        // codes.
        val banner = banners[if (banners.size <= 1) 0 else position.rem(banners.size)]
        return when (banner) {
            is AOBanner.Image -> 0x01
            is AOBanner.Ad -> 0x00
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val banner = banners[if (banners.size <= 1) 0 else position.rem(banners.size)]

        when (holder) {
            is BannerImageViewHolder -> {
                // These casts hold only while view types and holder classes stay paired as in
                // getItemViewType.
                val imageBanner = banner as AOBanner.Image
                AOImageLoader.downloadFileAsync(imageBanner.bannerImage, holder.binding.aoBannerImage)
                // Color.parseColor throws IllegalArgumentException if backgroundColor is not a
                // recognised colour string.
                holder.binding.aoBannerImage
                    .setBackgroundColor(Color.parseColor(imageBanner.backgroundColor))
            }
            is BindingViewHolder3 -> {
                val adBanner = banner as AOBanner.Ad
                AOImageLoader.downloadFileAsync(adBanner.iconImage, holder.binding.aoBannerIcon)
                holder.binding.aoBannerTitle.text = adBanner.title
                holder.binding.aoBannerSubtitle.setMarkedText(adBanner.subTitle)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)

        return when (viewType) {
            0x01 -> {
                val viewHolder = BannerImageViewHolder(
                    binding = ItemBannerImageBinding.inflate(layoutInflater, parent, false)
                )
                viewHolder.setOnItemClickListener(BannerSelectedHandler(this@BannerAdapter))

                viewHolder
            }
            0x00 -> {
                val viewHolder = BindingViewHolder3(
                    binding = ItemBannerAdBinding.inflate(layoutInflater, parent, false)
                )
                viewHolder.setOnItemClickListener(BannerSelectedHandler(this@BannerAdapter))

                viewHolder
            }
            else ->
                throw IllegalArgumentException("Invalid viewType")
        }
    }
}
