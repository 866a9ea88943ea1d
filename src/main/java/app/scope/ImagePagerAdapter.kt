package app.scope

import android.content.Context
import androidx.viewpager.widget.ViewPager
import app.deeplink2.WeakBooleanCallback
import app.deeplink2.bindNetworkImage
import app.imageviewer.pager.RecyclingPagerAdapter
import goodsdetail.ui.ImageLoader2
import pagerview.PagerItemView
import java.lang.ref.WeakReference

/**
 * Items are shown by position. bindItem casts each item to String, so any other item type throws
 * ClassCastException during binding.
 */
internal class ImagePagerAdapter<T> (
    context: Context,
    images: List<T>,
    imageLoader: ImageLoader2,
    enabled: Boolean
) : RecyclingPagerAdapter() {
    private val context: Context = context
    private val images: List<T>
    private val imageLoader: ImageLoader2
    private val enabled: Boolean
    /**
     * Every holder created is kept here for the adapter's lifetime, and nothing in this class
     * removes one.
     */
    private val holders: ArrayList<ImageViewHolder> = ArrayList<ImageViewHolder>()


    init {
        this.images = images
        this.imageLoader = imageLoader
        this.enabled = enabled
    }

    override val itemCount: Int
        get() = images.size

    override fun instantiateItemHolder(parent: ViewPager): ItemHolder {
        val itemView = PagerItemView(context)
        itemView.setEnabled(enabled)
        itemView.setOnViewDragListener(ScopeHolder(itemView))
        val holder = ImageViewHolder(itemView)
        holders.add(holder)
        return holder
    }

    override fun bindItem(holder: ItemHolder, position: Int) {
        // Holders come only from instantiateItemHolder, which always builds an ImageViewHolder, so
        // this cast holds.
        val h = holder as ImageViewHolder
        h.position = position
        // 이미지 URL을 페이지 뷰에 로드
        h.imageView.bindNetworkImage(
            null, null, images[position] as String, null, null, null, null, null, false, null, null,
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
