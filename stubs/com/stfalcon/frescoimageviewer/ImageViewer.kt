// Stand-in for the FrescoImageViewer library's full-screen image viewer (com.github.stfalcon:frescoimageviewer
// is not served by any registry here): the members this app calls, written from its callers.
package com.stfalcon.frescoimageviewer

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.bumptech.glide.Glide

/**
 * A full-screen dialog that pages through images: each of the [Builder]'s items is turned into an
 * image address by its formatter and loaded with Glide; an overlay view is laid over the pages.
 */
class ImageViewer private constructor(private val builder: Builder<*>) {

    /** Turns an item into the address of its image. */
    fun interface Formatter<T> {
        fun format(item: T): String
    }

    /** Told of the page shown, after the viewer opens and after each swipe. */
    fun interface OnImageChangeListener {
        fun onImageChange(position: Int)
    }

    /** Told once the viewer is closed. */
    fun interface OnDismissListener {
        fun onDismiss()
    }

    private val dialog = Dialog(builder.context, android.R.style.Theme_Black_NoTitleBar_Fullscreen)
    private val adapter = PageAdapter()
    private val pager = ViewPager2(builder.context).apply {
        setBackgroundColor(Color.BLACK)
        adapter = this@ImageViewer.adapter
    }

    init {
        val root = FrameLayout(builder.context)
        root.addView(pager, FrameLayout.LayoutParams(MATCH, MATCH))
        builder.overlayView?.let { overlay ->
            (overlay.parent as? ViewGroup)?.removeView(overlay)
            root.addView(overlay, FrameLayout.LayoutParams(MATCH, MATCH))
        }
        dialog.setContentView(root)
        dialog.setOnDismissListener { builder.dismissListener?.onDismiss() }
        pager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                // A page bound before its item's image was known is bound again once it is shown.
                adapter.refreshIfChanged(position)
                builder.imageChangeListener?.onImageChange(position)
            }
        })
    }

    private fun show(): ImageViewer {
        pager.setCurrentItem(builder.startPosition.coerceIn(0, (builder.items.size - 1).coerceAtLeast(0)), false)
        dialog.show()
        return this
    }

    /** Closes the viewer; its dismiss listener is told. */
    fun onDismiss() {
        dialog.dismiss()
    }

    private fun addressOf(position: Int): String = builder.addressOf(position)

    private inner class PageAdapter : RecyclerView.Adapter<PageAdapter.Page>() {

        private val bound = HashMap<Int, String>()

        inner class Page(val image: ImageView) : RecyclerView.ViewHolder(image)

        override fun getItemCount() = builder.items.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = Page(ImageView(parent.context).apply {
            layoutParams = RecyclerView.LayoutParams(MATCH, MATCH)
            scaleType = ImageView.ScaleType.FIT_CENTER
        })

        override fun onBindViewHolder(holder: Page, position: Int) {
            val address = addressOf(position)
            bound[position] = address
            if (address.isEmpty()) {
                Glide.with(holder.image).clear(holder.image)
                holder.image.setImageDrawable(null)
            } else {
                Glide.with(holder.image).load(address).into(holder.image)
            }
        }

        fun refreshIfChanged(position: Int) {
            if (bound[position] != null && bound[position] != addressOf(position)) notifyItemChanged(position)
        }
    }

    /** Collects the viewer's items and options; [show] opens it. */
    class Builder<T>(internal val context: Context, internal val items: List<T>) {
        internal var formatter: Formatter<T>? = null
        internal var startPosition = 0
        internal var swipeToDismiss = true
        internal var imageChangeListener: OnImageChangeListener? = null
        internal var overlayView: View? = null
        internal var dismissListener: OnDismissListener? = null

        fun setFormatter(formatter: Formatter<T>) = apply { this.formatter = formatter }

        fun setStartPosition(position: Int) = apply { startPosition = position }

        /** Whether a vertical swipe may close the viewer; this stand-in closes only through [onDismiss] or back. */
        fun allowSwipeToDismiss(allow: Boolean) = apply { swipeToDismiss = allow }

        fun setImageChangeListener(listener: OnImageChangeListener) = apply { imageChangeListener = listener }

        /** A view laid over the images (a counter, a close button). */
        fun setOverlayView(view: View) = apply { overlayView = view }

        fun setOnDismissListener(listener: OnDismissListener) = apply { dismissListener = listener }

        /** The image address of the item at [position]; empty when there is none. */
        internal fun addressOf(position: Int): String =
            items.getOrNull(position)?.let { item -> formatter?.format(item) ?: item.toString() }.orEmpty()

        fun build() = ImageViewer(this)

        /** Opens the viewer at the start position. */
        fun show(): ImageViewer = build().show()
    }

    private companion object {
        const val MATCH = ViewGroup.LayoutParams.MATCH_PARENT
    }
}
