package adapter

import android.view.Gravity
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.garlatec.android.domain.dto.WeatherItemType
import javax.inject.Inject

/**
 * The weather screen's rows (WeatherItemType): each row an icon and its text. Icons load only while
 * the screen is in front: [pause] holds their loading back and [resume] lets it go on.
 */
class WeatherAdapter @Inject constructor() :
    ListAdapter<WeatherItemType, WeatherAdapter.RowViewHolder>(ItemDiff) {

    class RowViewHolder(val row: LinearLayout, val icon: ImageView, val text: TextView) :
        RecyclerView.ViewHolder(row)

    private var recyclerView: RecyclerView? = null

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        this.recyclerView = recyclerView
    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        this.recyclerView = null
    }

    fun resume() {
        recyclerView?.let { Glide.with(it).resumeRequests() }
    }

    fun pause() {
        recyclerView?.let { Glide.with(it).pauseRequests() }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RowViewHolder {
        val context = parent.context
        val icon = ImageView(context)
        val text = TextView(context)
        val row = LinearLayout(context).apply {
            orientation = LinearLayout.HORIZONTAL
            gravity = Gravity.CENTER_VERTICAL
            layoutParams = RecyclerView.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            val iconSize = (resources.displayMetrics.density * 32).toInt()
            addView(icon, LinearLayout.LayoutParams(iconSize, iconSize))
            addView(text, LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f))
        }
        return RowViewHolder(row, icon, text)
    }

    override fun onBindViewHolder(holder: RowViewHolder, position: Int) {
        val (iconUrl, text) = when (val item = getItem(position)) {
            is WeatherItemType.Now -> item.temperatureInfo.run {
                iconUrl to "$temperature° $title\n$subTitle"
            }
            is WeatherItemType.Hourly -> null to item.carouselItemList.joinToString("  ") {
                "${it.title} ${it.temperature}°"
            }
            is WeatherItemType.Daily -> item.dailyForecastItem.run {
                iconUrl to "$title $subTitle  $rainProbability%  $highestTemperature° / $lowestTemperature°"
            }
            is WeatherItemType.Source -> null to item.provider.name
            WeatherItemType.Divider -> null to ""
        }
        holder.text.text = text
        if (iconUrl == null) {
            Glide.with(holder.icon).clear(holder.icon)
            holder.icon.setImageDrawable(null)
        } else {
            Glide.with(holder.icon).load(iconUrl).into(holder.icon)
        }
    }

    private object ItemDiff : DiffUtil.ItemCallback<WeatherItemType>() {
        override fun areItemsTheSame(oldItem: WeatherItemType, newItem: WeatherItemType) =
            oldItem === newItem

        override fun areContentsTheSame(oldItem: WeatherItemType, newItem: WeatherItemType) =
            oldItem === newItem
    }
}
