package h7

import android.graphics.Typeface
import android.view.Gravity
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.garlatec.android.domain.dto.Market
import javax.inject.Provider
import p9.MarketModel
import t8.MarketViewModel

/**
 * The rows of the brand market list: each market's image, name and second line, opening the market
 * on a click; the next page is asked for when a row near the end is bound. Image loading follows the
 * screen ([resume], [pause]).
 */
open class MarketAdapter(
    private val viewModel: MarketViewModel,
    private val modelProvider: Provider<MarketModel>,
) : ListAdapter<Market, MarketAdapter.MarketHolder>(MarketDiff) {

    private var recyclerView: RecyclerView? = null

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        this.recyclerView = recyclerView
    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        this.recyclerView = null
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MarketHolder =
        MarketHolder(parent, modelProvider.get())

    override fun onBindViewHolder(holder: MarketHolder, position: Int) {
        holder.bind(getItem(position))
        if (position >= itemCount - PRELOAD_DISTANCE) viewModel.loadMore()
    }

    /** The screen is in front again: images load again. */
    fun resume() {
        recyclerView?.let { Glide.with(it).resumeRequests() }
    }

    /** The screen left the front: image loads wait until [resume]. */
    fun pause() {
        recyclerView?.let { Glide.with(it).pauseRequests() }
    }

    class MarketHolder(parent: ViewGroup, private val model: MarketModel) : RecyclerView.ViewHolder(
        LinearLayout(parent.context).apply {
            orientation = LinearLayout.HORIZONTAL
            gravity = Gravity.CENTER_VERTICAL
            layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            val padding = (16 * resources.displayMetrics.density).toInt()
            setPadding(padding, padding / 2, padding, padding / 2)
        },
    ) {
        private val density = itemView.resources.displayMetrics.density

        private val image = ImageView(itemView.context).apply {
            scaleType = ImageView.ScaleType.CENTER_CROP
            layoutParams = LinearLayout.LayoutParams((48 * density).toInt(), (48 * density).toInt())
        }

        private val name = TextView(itemView.context).apply { setTypeface(typeface, Typeface.BOLD) }

        private val description = TextView(itemView.context)

        init {
            val row = itemView as LinearLayout
            row.addView(image)
            row.addView(
                LinearLayout(itemView.context).apply {
                    orientation = LinearLayout.VERTICAL
                    setPadding((12 * density).toInt(), 0, 0, 0)
                    addView(name)
                    addView(description)
                },
            )
            itemView.setOnClickListener { model.onClick(it.context) }
        }

        fun bind(market: Market) {
            model.bind(market)
            name.text = model.name
            description.text = model.description
            Glide.with(image).load(model.imageUrl).circleCrop().into(image)
        }
    }

    private object MarketDiff : DiffUtil.ItemCallback<Market>() {
        override fun areItemsTheSame(oldItem: Market, newItem: Market) = oldItem.sno == newItem.sno

        override fun areContentsTheSame(oldItem: Market, newItem: Market) = oldItem == newItem
    }

    private companion object {
        /** How many rows before the end the next page is asked for. */
        const val PRELOAD_DISTANCE = 5
    }
}
