package com.garlatec.android.ui.widget.recyclerView.adapter.nonrealm

import android.view.ViewGroup
import android.widget.ImageView
import androidx.databinding.ObservableList
import androidx.recyclerview.widget.RecyclerView
import app.media.findActivity
import com.bumptech.glide.Glide
import com.garlatec.android.domain.dto.ReviewImage
import com.garlatec.android.ui.activity.ReviewImageListActivity
import javax.inject.Inject

/**
 * The review photos of the photo collection screen as square cells of a grid (its span is [SPAN_COUNT]);
 * a tap opens the screen's image viewer at that photo. When the screen was opened for one photo
 * (its photo_sno), the viewer opens at that photo once it has been loaded.
 */
class ReviewImageAdapter @Inject constructor(private val list: ObservableList<Any>) :
    RecyclerView.Adapter<ReviewImageAdapter.Holder>() {

    class Holder(val image: ImageView) : RecyclerView.ViewHolder(image)

    private var recyclerView: RecyclerView? = null
    private var openedPhoto = false

    private val listChanged = object : ObservableList.OnListChangedCallback<ObservableList<Any>>() {
        override fun onChanged(sender: ObservableList<Any>) = changed { notifyDataSetChanged() }
        override fun onItemRangeChanged(sender: ObservableList<Any>, start: Int, count: Int) =
            changed { notifyItemRangeChanged(start, count) }
        override fun onItemRangeInserted(sender: ObservableList<Any>, start: Int, count: Int) =
            changed { notifyItemRangeInserted(start, count) }
        override fun onItemRangeMoved(sender: ObservableList<Any>, from: Int, to: Int, count: Int) =
            changed { notifyDataSetChanged() }
        override fun onItemRangeRemoved(sender: ObservableList<Any>, start: Int, count: Int) =
            changed { notifyItemRangeRemoved(start, count) }
    }

    private fun changed(notify: () -> Unit) {
        notify()
        openRequestedPhoto()
    }

    /** Opens the viewer at the photo the screen was opened for, the first time it is in the list. */
    private fun openRequestedPhoto() {
        if (openedPhoto) return
        val activity = recyclerView?.findActivity() as? ReviewImageListActivity ?: return
        if (activity.photoSno == 0) return
        val photo = list.filterIsInstance<ReviewImage>().firstOrNull { it.sno == activity.photoSno.toLong() } ?: return
        openedPhoto = true
        activity.createViewer(photo)
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        this.recyclerView = recyclerView
        list.addOnListChangedCallback(listChanged)
    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        list.removeOnListChangedCallback(listChanged)
        this.recyclerView = null
    }

    override fun getItemCount() = list.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
        val size = parent.width.takeIf { it > 0 }?.div(SPAN_COUNT) ?: RecyclerView.LayoutParams.WRAP_CONTENT
        return Holder(ImageView(parent.context).apply {
            layoutParams = RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, size)
            scaleType = ImageView.ScaleType.CENTER_CROP
        })
    }

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val item = list[position] as? ReviewImage ?: return
        Glide.with(holder.image).load(item.imageWebp.ifEmpty { item.imageName }).into(holder.image)
        holder.image.setOnClickListener {
            (it.findActivity() as? ReviewImageListActivity)?.createViewer(item)
        }
    }

    companion object {
        const val SPAN_COUNT = 3
    }
}
