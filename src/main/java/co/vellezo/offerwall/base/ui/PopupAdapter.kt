/*
 * Recycler adapter for a pager of AOPopup items, with one layout for ad popups and one for
 * image-only popups. getItemViewType picks the layout from the item's subtype, and
 * onCreateViewHolder inflates the matching binding and attaches a click listener. onBindViewHolder
 * then fills the holder from the item at the same position, loading images asynchronously through
 * AOImageLoader.
 */
package co.vellezo.offerwall.base.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import co.vellezo.offerwall.common.utils.AOImageLoader
import co.vellezo.offerwall.model.entity.AOPopup

internal class PopupAdapter(
    val host: PopupClickLambda
) : InfinitePagerAdapter(PopupDiffCallback) {

    companion object {
        /**
         * 기본 광고 아답터 타입
         */
        private const val ITEM_TYPE_AD = 0

        /**
         * 이미지 팝업 아답터 타입
         */
        private const val ITEM_TYPE_IMAGE = 1
    }

    override fun getItemViewType(position: Int): Int {
        // This when has no else branch, so it compiles only while Ad and Image cover every AOPopup
        // subtype.
        return when (getItem(position)) {
            is AOPopup.Ad -> ITEM_TYPE_AD
            is AOPopup.Image -> ITEM_TYPE_IMAGE
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position)
        // The image holder is checked first, and any other BindingViewHolder is treated as an ad
        // row. Both casts rely on the view type chosen in getItemViewType matching the item at
        // this position.
        when {
            holder is ImagePopupViewHolder -> {
                val image = item as AOPopup.Image
                AOImageLoader.downloadFileAsync(
                    image.popupImage,
                    holder.binding.aoPopupImage
                )
            }
            holder is BindingViewHolder<*> -> {
                val ad = item as AOPopup.Ad
                val binding = holder.binding as AdPopupItemBinding
                AOImageLoader.downloadFileAsync(
                    ad.thumbImage,
                    binding.aoPopupThumbnail
                )
                binding.aoPopupTitle.text = ad.title
                // setMarkedText is used for the subtitle, while the title and button text are
                // plain assignments.
                binding.aoPopupSubtitle.setMarkedText(ad.subtitle)
                binding.aoPopupCta.text = ad.buttonText
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val holder = when (viewType) {
            ITEM_TYPE_IMAGE -> {
                ImagePopupViewHolder(ImagePopupItemBinding.inflate(inflater, parent, false)).apply {
                    // A new ItemClickLambda is built on every click and given this adapter, so
                    // each click is handled with the adapter's current state.
                    setOnItemClickListener { ItemClickLambda(this@PopupAdapter)(it) }
                }
            }
            ITEM_TYPE_AD -> {
                BindingViewHolder(
                    AdPopupItemBinding.inflate(
                        inflater,
                        parent,
                        false
                    )
                ).apply {
                    setOnItemClickListener { ItemClickLambda(this@PopupAdapter)(it) }
                }
            }
            else -> {
                // Only the two view types from getItemViewType are expected, and any other value
                // fails right away.
                throw IllegalArgumentException("Invalid viewType")
            }
        }
        return holder
    }
}
