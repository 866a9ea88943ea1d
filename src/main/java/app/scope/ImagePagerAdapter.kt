/*
 * Turns a list of image items into pager pages. createItemHolder builds one PagerItemView per
 * page, applies the constructor's enabled flag, attaches a drag listener and records the holder in
 * holders. bindItem then stores the position and loads images[position] into that view through
 * NetworkImageBinder. Each element of images must be a String at runtime, because bindItem casts
 * it.
 */
package app.scope

import android.content.Context
import androidx.viewpager.widget.ViewPager
import app.deeplink2.WeakBooleanCallback
import app.deeplink2.NetworkImageBinder
import app.imageviewer.pager.RecyclingPagerAdapter
import goodsdetail.ui.ImageLoader2
import pagerview.PagerItemView
import java.lang.ref.WeakReference

internal class ImagePagerAdapter<T> (
    context: Context,
    images: List<T>,
    imageLoader: ImageLoader2,
    enabled: Boolean
) : RecyclingPagerAdapter<ImagePagerAdapter<T>.ImageViewHolder>() {
    private val context: Context = context
    private val images: List<T>
    private val imageLoader: ImageLoader2
    private val enabled: Boolean
    /**
     * Gets one entry per createItemHolder call and is never cleared here, so it lists every holder
     * ever created.
     */
    internal val holders: ArrayList<ImageViewHolder> = ArrayList<ImageViewHolder>()


    init {
        this.images = images
        this.imageLoader = imageLoader
        this.enabled = enabled
    }

    override fun getItemCount(): Int = images.size

    override fun createItemHolder(parent: ViewPager): ImageViewHolder {
        val itemView = PagerItemView(context)
        itemView.setEnabled(enabled)
        itemView.setOnViewDragListener(ScopeHolder(itemView))
        val holder = ImageViewHolder(itemView)
        holders.add(holder)
        return holder
    }

    override fun bindItem(holder: ImageViewHolder, position: Int) {
        // Holders come only from createItemHolder, which always builds an ImageViewHolder, so
        // this cast holds.
        val h = holder as ImageViewHolder
        // Keeps the bound index on the holder; rebinding a recycled holder overwrites it.
        h.position = position
        // 이미지 URL을 페이지 뷰에 로드
        NetworkImageBinder.loadImage(
            h.imageView, null, null, images[position] as String, null, null, null, null, null, false, null, null,
            WeakBooleanCallback(WeakReference(null))
        )
    }

    internal inner class ImageViewHolder(itemView: PagerItemView) : ItemHolder(itemView) {
        val imageView: PagerItemView

        init {
            imageView = itemView
        }
    }
}
